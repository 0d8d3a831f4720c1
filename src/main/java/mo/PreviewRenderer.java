/*
 * Declares a renderer that exposes a view, takes a preview display and a transform matrix, and
 * handles resume and pause.
 */
package mo;

import android.graphics.Matrix;
import android.view.View;

import lo.PreviewDisplay;

public interface PreviewRenderer {

    View getView();

    void setPreviewDisplay(PreviewDisplay previewDisplay);

    void setTransform(Matrix transform);

    void onResume();

    void onPause();
}

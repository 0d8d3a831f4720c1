/*
 * Adds an overlayVisible flag to ScanAnimation and provides setters for that flag and for the
 * inherited visible field.
 */
package overlay;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

import scan.ScanAnimation;

/**
 * The scan screen's overlay: the scan animation, shown while the preview is visible, with the
 * scan frame drawn over the preview when overlayVisible is set.
 */
public class OverlayController extends ScanAnimation {
    public boolean overlayVisible;

    public OverlayController(CaptureExtendActivity activity) {
        super(activity);
    }

    public void setVisible(boolean visible) {
        // visible is declared in ScanAnimation; this setter only writes that field.
        this.visible = visible;
    }

    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
    }
}

/*
 * Minimal contract exposing a single View; DefaultViewHolder implements it and can return null.
 */
package app.ui.view;

import android.view.View;

public interface ViewHolder {
    View getView();
}

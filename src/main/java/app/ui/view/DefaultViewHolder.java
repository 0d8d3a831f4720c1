/*
 * Basic ViewHolder that carries a label and whatever View was last set; getView returns null until
 * setView is called.
 */
package app.ui.view;

import android.view.View;

public class DefaultViewHolder implements ViewHolder {
    public String label;
    public View view;

    public DefaultViewHolder() {
    }

    public DefaultViewHolder(String label) {
        this.label = label;
    }

    @Override
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

}

// Stand-in for the map voice assistant's full-screen loading view (com.didi.map.sdk.assistant.ui.loading):
// a FrameLayout with a centred spinner shown while loading.
package com.didi.map.sdk.assistant.ui.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class FullLoadingView extends FrameLayout {
    private final ProgressBar spinner;

    public FullLoadingView(Context context) {
        super(context);
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void startLoading() {
        spinner.setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        spinner.setVisibility(View.GONE);
    }
}

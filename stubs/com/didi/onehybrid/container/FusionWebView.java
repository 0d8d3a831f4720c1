// Stand-in for the hybrid container's web view (com.didi.onehybrid.container.FusionWebView): a plain WebView
// whose release() stops what it is loading and drops its history, as the container does before the view goes.
package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

public class FusionWebView extends WebView {
    public FusionWebView(Context context) {
        super(context);
    }

    public void release() {
        stopLoading();
        clearHistory();
    }
}

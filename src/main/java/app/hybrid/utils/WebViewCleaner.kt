/*
 * Tears down WebViews by pausing page media, detaching them from their parent and destroying them.
 * The Fusion variant runs the same steps, then calls the view's own release. Each method returns
 * false for a null view and true otherwise.
 */
package app.hybrid.utils

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView
import kotlin.jvm.JvmStatic

class WebViewCleaner {
    companion object {
        @JvmStatic
        fun releaseFusionWebView(view: FusionWebView?): Boolean {
            return if (view != null) {
                releaseWebView(view);
                // This runs after releaseWebView, so release is always called on a view already
                // destroyed.
                view.release();
                true;
            } else false;
        }

        @JvmStatic
        fun releaseWebView(view: WebView?): Boolean {
            return if (view != null) {
                // Pause every audio and video element on the page before tearing the view down.
                view.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();");
                view.clearFocus();
                (view.parent as? ViewGroup)?.removeView(view);
                view.removeAllViews();
                view.destroy();
                true;
            } else {
                false;
            };
        }
    }


}

/*
 * Writes what a web view's pages report into the debug log under the tag WebHelper. Console
 * messages and failed HTTP responses each become one line that begins with the page URL.
 */
package ac

import app.hybrid2.WebResourceRequest2
import app.hybrid2.WebResourceResponse2
import bc.DebugLog
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.WebView2

/** Reports what the web view's pages tell: console messages and HTTP errors. */
object WebHelper {
    private const val TAG = "WebHelper"

    @JvmStatic
    fun reportConsoleMessage(view: WebView2, message: IConsoleMessage) {
        // The source and the line number are joined by a colon, for example app.js:12, and the
        // console text follows.
        DebugLog.log(TAG, "console " + view.url + " " + message.sourceId() + ":" + message.lineNumber() + " " + message.message())
    }

    @JvmStatic
    fun reportHttpError(view: WebView2, request: WebResourceRequest2, response: WebResourceResponse2) {
        DebugLog.log(TAG, "http error " + view.url + " " + request.url + " " + response.statusCode + " " + response.reasonPhrase)
    }
}

/*
 * Handles web view callbacks to report console messages and HTTP errors, drive a progress
 * indicator and run a one-time white-screen check. Each override does its own work first and then
 * calls the WebListener default. The exception is onReceivedError, which passes only main-frame
 * errors on. When a page finishes, injected script calls whiteCheck.onDomContentLoaded once the
 * DOM is ready. Reaching full progress schedules the checker stored in the view's extra data, and
 * the shared isChecked flag lets that happen at most once per instance.
 */
package eb

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import ac.WebHelper
import app.hybrid2.WebResourceError2
import app.hybrid2.WebResourceRequest2
import app.hybrid2.WebResourceResponse2
import bb.WebListener
import bc.DebugLog
import qa.WebIndicator
import ra.WebView2
import xb.ThreadUtil
import za.WebPageListener

open class ErrorViewItem : WebListener {
    private val TAG: String = "ErrorViewItem"

    private val webView : WebView2?
    private val webIndicator: WebIndicator
    private val fusionRuntimeInfo: FusionRuntimeInfo

    constructor(webView: WebView2?, webIndicator: WebIndicator, fusionRuntimeInfo: FusionRuntimeInfo) {
        this.webView = webView
        this.webIndicator = webIndicator
        this.fusionRuntimeInfo = fusionRuntimeInfo
    }

    /**
     * Reporting failures are caught and printed, so the default handling still runs.
     */
    override fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        try {
            if (consoleMessage != null) {
                webView?.let { WebHelper.reportConsoleMessage(it,consoleMessage) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onReceivedHttpError(
        view: WebView2?,
        request: WebResourceRequest2, errorResponse: WebResourceResponse2
    ) {
        try {
            if (view != null) {
                WebHelper.reportHttpError(view, request, errorResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedError(
        view: WebView2?,
        request: WebResourceRequest2,
        error: WebResourceError2,
    ) {
        DebugLog.log(this.javaClass.name + "  onReceivedError " + request.url)
        // The indicator is hidden for every error, subframe errors included, before the main-frame
        // filter applies.
        webIndicator.visibility = View.GONE
        if (request.isForMainFrame) {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onPageFinished(view: WebView2?, url: String?) {

        DebugLog.log("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
        // The script checks readyState first because a DOMContentLoaded listener added after the
        // document is complete would never fire.
        view?.bridgeInvoker?.evaluateJavascript(
            "javascript:function onExportPageLoaded() {" +
                    " whiteCheck.onDomContentLoaded();" +
                    " }" +
                    "if (document.readyState === 'complete') {" +
                    " onExportPageLoaded();" +
                    " } else {" +
                    " document.addEventListener('DOMContentLoaded', function () {" +
                    " onExportPageLoaded();" +
                    " }, false);" +
                    " }",

        )
        super.onPageFinished(view, url)
    }

    /**
     * Set by the first call that reaches 100 and never reset, so later loads in the same instance
     * skip the check.
     */
    private val isChecked = AtomicBoolean(false)

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onProgressChanged(view: WebView2?, newProgress: Int) {
        // A missing or differently typed extra-data entry yields null, and the delegate calls are
        // then skipped.
        val webDelegate = (if (view == null) null else view.getExtraData("webDelegate")) as? WebPageListener
        if (newProgress < 100) {
            webIndicator.visibility = View.VISIBLE
            webIndicator.setProgress(newProgress)
            webDelegate?.onLoadingProgress()
            DebugLog.log(TAG, "onProgressChanged $newProgress");
        } else {
            webIndicator.visibility = View.GONE
            webIndicator.reset()
            webDelegate?.onLoadingFinished(view)
            // compareAndSet claims the flag atomically, so concurrent calls schedule only one
            // check; a null view still consumes the flag.
            if (isChecked.compareAndSet(false, true) && view != null) {

                // The URL is read at completion, not when the task runs one second later.
                val url = view.originalUrl
                ThreadUtil.schedule(object : Runnable {
                    override fun run() {
                        val yeahou =
                            view.getExtraData("whiteChecker") as? WhiteCheckUtil
                        DebugLog.log("WhiteCheckUtil", yeahou.toString())
                        yeahou?.checkWhiteScreen(
                            view, WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED, url, fusionRuntimeInfo
                        )
                    }
                }, 1000,TimeUnit.MILLISECONDS)
            }
        }
        super.onProgressChanged(view, newProgress)
    }
}

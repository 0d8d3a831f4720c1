/*
 * Drives ErrorViewItem by hand as a WebView callback stage. Progress updates move the WebIndicator
 * and notify the WebPageListener stored under the view's "webDelegate" extra. Reaching 100
 * schedules one delayed white-screen check, which is recorded by the WhiteCheckUtil stored under
 * "whiteChecker". Load errors are filtered by frame before the next linked FunctionItem sees them.
 * The main looper is advanced by fixed amounts so the delay before the check can be measured
 * exactly.
 */
package eb

import android.view.View
import app.hybrid2.WebResourceError2
import app.hybrid2.WebResourceRequest2
import bb.FunctionItem
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import qa.WebIndicator
import ra.WebView2
import za.WebPageListener
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ErrorViewItemTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val view = WebView2(ctx)
    private val indicator = WebIndicator(ctx)
    /**
     * The AppInfo name "app1" reappears as the app field of the recorded check result.
     */
    private val item = ErrorViewItem(view, indicator, FusionRuntimeInfo(FusionRuntimeInfo.AppInfo("app1")))

    @Test
    fun progressDrivesIndicatorAndOneWhiteCheck() {
        var progress = 0
        val finished = ArrayList<WebView2?>()
        view.setExtraData("webDelegate", object : WebPageListener {
            override fun onLoadingProgress() { progress++ }
            override fun onLoadingFinished(view: WebView2?) { finished.add(view) }
        })
        val checker = WhiteCheckUtil()
        view.setExtraData("whiteChecker", checker)
        view.loadUrl("file:///android_asset/page.html")

        item.onProgressChanged(view, 50)
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(50, indicator.progress)
        assertEquals(1, progress)

        item.onProgressChanged(view, 100)
        assertEquals(View.GONE, indicator.visibility)
        assertEquals(0, indicator.progress)
        assertEquals(listOf(view), finished)
        // At 999 ms nothing has run and one more millisecond produces the result, so the check
        // fires exactly 1000 ms after progress reaches 100.
        ShadowLooper.idleMainLooper(999, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(0, checker.getResults().size)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(
            listOf(WhiteCheckUtil.CheckResult(WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED, "file:///android_asset/page.html", "app1", true)),
            checker.getResults()
        )

        // A second 100 on the same view adds no further check, even after two more seconds.
        item.onProgressChanged(view, 100)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, checker.getResults().size)
    }

    @Test
    fun subframeErrorOnlyHidesIndicator() {
        var passedOn = 0
        item.linkNext(object : FunctionItem() {
            override fun onReceivedError(webView: WebView2?, webResourceRequest: WebResourceRequest2, error: WebResourceError2) { passedOn++ }
        })
        indicator.visibility = View.VISIBLE
        val error = object : WebResourceError2 {}
        // A subframe error hides the indicator but goes no further; only the main-frame error
        // below is passed on to the linked item.
        item.onReceivedError(view, request(false), error)
        assertEquals(View.GONE, indicator.visibility)
        assertEquals(0, passedOn)
        item.onReceivedError(view, request(true), error)
        assertEquals(1, passedOn)
    }

    /**
     * A dynamic proxy answers only isForMainFrame and getUrl; every other interface method returns
     * null.
     */
    private fun request(mainFrame: Boolean): WebResourceRequest2 =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest2::class.java)) { _, m, _ ->
            when (m.name) {
                "isForMainFrame" -> mainFrame
                "getUrl" -> android.net.Uri.parse("file:///android_asset/frame.html")
                else -> null
            }
        } as WebResourceRequest2
}

/*
 * Judges a page white only by whether its script has called onDomContentLoaded on this object.
 * Each check is stored with its scene, URL and app id, and white results are also logged.
 */
package com.didi.onehybrid.util

import android.webkit.JavascriptInterface
import bc.DebugLog
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import ra.WebView2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * White-screen check of one web view: the page tells `whiteCheck.onDomContentLoaded()` once its
 * document is loaded; a check made before that finds the page white.
 */
open class WhiteCheckUtil {
    enum class CheckScene { ON_PROGRESS_CHANGED }

    /** One check: where it was made, the page and its app, and whether the page was white. */
    data class CheckResult(val scene: CheckScene, val url: String?, val appId: String?, val white: Boolean)

    /**
     * Volatile because JavascriptInterface methods run on a WebView background thread, not on the
     * thread that makes the checks. Nothing here sets it back to false, so after the first call
     * every later check on this object reads not white.
     */
    @Volatile
    private var domContentLoaded = false

    /**
     * A copy-on-write list, so results can be added while getResults copies them.
     */
    private val results = CopyOnWriteArrayList<CheckResult>()

    @JavascriptInterface
    fun onDomContentLoaded() {
        domContentLoaded = true
    }

    /** Checks the page [url] of [view] now and records the result. */
    open fun checkWhiteScreen(view: WebView2, scene: CheckScene, url: String?, info: FusionRuntimeInfo) {
        val result = CheckResult(scene, url, info.getAppInfo().app_id, !domContentLoaded)
        results.add(result)
        if (result.white) {
            DebugLog.log("WhiteCheckUtil", "white screen $result")
        }
    }

    fun getResults(): List<CheckResult> = results.toList()
}

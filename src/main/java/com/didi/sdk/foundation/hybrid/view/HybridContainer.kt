/*
 * Modules such as ImageModule read activity and treat null as failure.
 */
package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.webkit.WebView

/** A web page's host: the WebView that shows it and the activity it runs in, either gone once closed. */
interface HybridContainer {
    val webView: WebView?
    val activity: Activity?
}

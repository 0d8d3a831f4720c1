/*
 * The finished callback may receive a null view, so implementations must check it.
 */
package za

import ra.WebView2

/** Told how a page of the web view is loading. */
interface WebPageListener {
    fun onLoadingProgress()

    fun onLoadingFinished(view: WebView2?)
}

/*
 * Runs web view callbacks through a singly linked chain of handlers. Each subclass overrides only
 * the callbacks it cares about, and it either answers itself or calls super to let the rest of the
 * chain see the call. Results come from the first item that does not defer. When no item answers,
 * a lookup for a response ends with null and a Boolean decision ends with false. The chain must be
 * wired with linkNext before callbacks arrive, and it must not loop back on itself, or the calls
 * would recurse without end.
 */
package bb

import android.graphics.Bitmap
import android.net.Uri
import app.hybrid2.JsPromptResult
import app.hybrid2.JsResult
import app.hybrid2.RenderProcessGoneDetail
import app.hybrid2.ValueReceiver
import app.hybrid2.WebResourceError2
import app.hybrid2.WebResourceRequest2
import app.hybrid2.WebResourceResponse2
import app.hybrid2.FileChooserParams
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.WebView2

/**
 * One link in a chain of web view callbacks; unless overridden, every call is passed on to [next].
 */
abstract class FunctionItem {
    private val TAG="FunctionItem"
    /**
     * Null marks the end of the chain, where the forwarding stops.
     */
    var next:FunctionItem?=null

    /**
     * This replaces any existing successor rather than appending one, so A to B to C is built as
     * a.linkNext(b) followed by b.linkNext(c).
     */
    fun linkNext(next:FunctionItem){
        this.next=next
    }

    /**
     * A null result means no item supplied a substitute response.
     */
    open fun shouldInterceptRequest(webView: WebView2?, request: WebResourceRequest2?): WebResourceResponse2? {
        return next?.shouldInterceptRequest(webView,request)
    }

    open fun onProgressChanged(webView: WebView2?, newProgress: Int) {
        next?.onProgressChanged(webView,newProgress)
    }

    /**
     * This overload and the one taking a request and error are forwarded separately, so overriding
     * one does not catch calls to the other.
     */
    open fun onReceivedError(webView: WebView2?, errorCode: Int, description: String?, failingUrl: String?) {
        next?.onReceivedError(webView,errorCode,description,failingUrl)
    }

    open fun onRenderProcessGone(webView: WebView2?, renderProcessGoneDetail: RenderProcessGoneDetail): Boolean {
        return next?.onRenderProcessGone(webView,renderProcessGoneDetail)?:false
    }

    open fun shouldOverrideRequest(webView: WebView2?, request: WebResourceRequest2): Boolean {
        return next?.shouldOverrideRequest(webView, request) ?:false
    }

    /**
     * The base version never invokes valueCallback itself, so some item in the chain has to
     * deliver the chosen Uri.
     */
    open fun openFileChooser(valueCallback: ValueReceiver<Uri?>, acceptType: String?, capture: String?) {
        next?.openFileChooser(valueCallback, acceptType,capture)
    }

    /**
     * For example, an item that returns true here without calling super keeps the url from every
     * later item.
     */
    open fun shouldOverrideUrlLoading(webView: WebView2?, url: String?): Boolean {
        return next?.shouldOverrideUrlLoading(webView,url) ?: false
    }

    open fun onPageStarted(webView: WebView2?, url: String?, bitmap: Bitmap?) {
        next?.onPageStarted(webView,url,bitmap)
    }

    open fun onLoadResource(webView: WebView2?, url: String?) {
        next?.onLoadResource(webView,url)
    }

    open fun onReceivedTitle(webView: WebView2?, title: String?) {
        next?.onReceivedTitle(webView,title)
    }

    open fun onReceivedHttpError(webView: WebView2?, webResourceRequest: WebResourceRequest2, webResourceResponse: WebResourceResponse2) {
        next?.onReceivedHttpError(webView,webResourceRequest,webResourceResponse)
    }

    open fun interceptUrl(webView: WebView2?, url: String?): WebResourceResponse2? {
        return next?.interceptUrl(webView,url)
    }

    open fun onShowFileChooser(webView: WebView2?, valueReceiver: ValueReceiver<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        return next?.onShowFileChooser(webView, valueReceiver, fileChooserParams) ?:false
    }


    open fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        return next?.onConsoleMessage(consoleMessage) ?:false
    }

    open fun onReceivedError(webView: WebView2?, webResourceRequest: WebResourceRequest2, error: WebResourceError2) {
        next?.onReceivedError(webView,webResourceRequest,error)
    }

    open fun onPageFinished(webView: WebView2?, url: String?) {
        next?.onPageFinished(webView,url)
    }

    open fun onJsAlert(webView: WebView2?, url: String?, message: String?, jsResult: JsResult): Boolean {
        return next?.onJsAlert(webView,url,message,jsResult) ?:false
    }

    open fun onJsConfirm(webView: WebView2?, url: String?, message: String?, jsResult: JsResult): Boolean {
        return next?.onJsConfirm(webView,url,message,jsResult) ?:false
    }

    /**
     * Like the other Boolean callbacks, the end of the chain answers false here, so a prompt that
     * no item handles is left to the default handling.
     */
    open fun onJsPrompt(webView: WebView2?, url: String?, message: String?, defaultValue: String?, jsPromptResult: JsPromptResult): Boolean {
        return next?.onJsPrompt(webView,url,message,defaultValue,jsPromptResult)?:false
    }
}

/*
 * Exposes share-to-WeChat and save-image actions to page scripts through a JavaScript interface
 * object. Each entry point first checks on the main thread that the WebView's current URL passes
 * the hybrid engine's validator. It then parses the JSON parameters and hands them to ShareModule
 * or ImageModule in the background. A callback name from the page becomes a JsCallback that builds
 * a javascript: command and evaluates it in the container's WebView.
 */
package com.didi.sdk.foundation.hybrid.view

import android.os.Looper
import android.webkit.JavascriptInterface
import bridge.JsCallback
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.foundation.hybrid.HybridSpiDepsApi
import com.didi.sdk.foundation.hybrid.module.ImageModule
import com.didi.sdk.foundation.hybrid.module.ShareModule
import com.didi.sdk.tools.utils.Schedulers
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

class JsCallHandler(private val hybridContainer: HybridContainer) {

  companion object {
    // The alias used to add JavascriptInterface on JS.
    const val JsCallHandlerAlias = "kfDriverAndroidJSBridge"

    // Text Zoom for WebView.
    const val TEXT_ZOOM = 100
    /**
     * Filled with a callback name and argument text: "cb" with {"ok":1} gives
     * javascript:cb({"ok":1}); and a null argument gives javascript:cb();.
     */
    private const val CALLBACK_TO_JS = "javascript:%s(%s);"
  }

  private fun evaluateJs(jsCommand: String) {
    hybridContainer.webView?.evaluateJavascript(jsCommand) { }
  }

  // Cancelled unless the current page url is accepted by the hybrid engine.
  private fun isCancelled(): Boolean {
    // The skip flag returns before the activity or URL are read, so pages pass even with no
    // WebView attached.
    if (HybridSpiDepsApi.skipUrlCheck()) return false

    // A missing activity or WebView URL counts as cancelled.
    val activity = hybridContainer.activity ?: return true
    val url = hybridContainer.webView?.url ?: return true

    return !FusionEngine.getInstance().getUrlValidator().isValid(activity, url)
  }

  private fun shareWeChat(paramsJson: String?, callbackMethod: String?) {
    // The check reads the WebView URL, so it runs on the main thread before the work moves to the
    // background.
    Schedulers.runOnMainThread {
      if (isCancelled()) {
        HybridSpiDepsApi.log("JsCallHandler - shareWeChat cancelled.")
        return@runOnMainThread
      }

      Schedulers.runInBackground {
        // A null paramsJson does nothing, and the callback is never invoked.
        paramsJson?.let {
          try {
            ShareModule(hybridContainer).shareToWechat(JSONObject(paramsJson),
                                                       createCallback(callbackMethod))
          } catch (exception: Exception) {
            HybridSpiDepsApi.log("JsCallHandler - shareWeChat failed. ${exception.localizedMessage}")
          }
        }
      }
    }
  }

  private fun callJavascript(functionName: String?, args: Any?) {
    val argsStr = if (args == null) "" else args.toString()
    val jscCommand = String.format(CALLBACK_TO_JS, functionName, argsStr)
    // WebView calls belong on the UI thread; off it, the command is posted through the activity
    // and dropped when the activity is null.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
      evaluateJs(jscCommand)
    } else {
      hybridContainer.activity?.runOnUiThread {
        evaluateJs(jscCommand)
      }
    }
  }

  private fun createCallback(callbackMethod: String?): JsCallback? {
    if (callbackMethod == null) return null
    return JsCallback { vararg ->
      // one value goes as it is, several as a list of arguments, none as an empty call
      callJavascript(callbackMethod, when (vararg.size) {
        0 -> null
        1 -> vararg[0]
        else -> vararg.joinToString(",")
      })
    }
  }

  /**
   * shareWeixinAppmsg, share_weixin_appmsg, callWXShare and weixin_appmsg all delegate to
   * shareWeChat under different script names.
   */
  @JavascriptInterface
  @JvmOverloads
  fun shareWeixinAppmsg(paramsJson: String?, callbackMethod: String? = null) {
    shareWeChat(paramsJson, callbackMethod)
  }

  @JavascriptInterface
  @JvmOverloads
  fun share_weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) {
    shareWeChat(paramsJson, callbackMethod)
  }

  @JavascriptInterface
  @JvmOverloads
  fun callWXShare(paramsJson: String?, callbackMethod: String? = null) {
    shareWeChat(paramsJson, callbackMethod)
  }

  @JavascriptInterface
  @JvmOverloads
  fun weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) {
    shareWeChat(paramsJson, callbackMethod)
  }

  @JavascriptInterface
  @JvmOverloads
  fun saveImage(paramsJson: String?, callbackMethod: String? = null) {
    // Same check-then-background flow as shareWeChat, with ImageModule doing the save.
    Schedulers.runOnMainThread {
      if (isCancelled()) {
        HybridSpiDepsApi.log("JsCallHandler - saveImage cancelled.")
        return@runOnMainThread
      }
      Schedulers.runInBackground {
        paramsJson?.let {
          try {
            ImageModule(hybridContainer).saveImage(JSONObject(paramsJson), createCallback(callbackMethod))
          } catch (exception: Exception) {
            HybridSpiDepsApi.log("JsCallHandler - saveImage failed. ${exception.localizedMessage}")
          }
        }
      }
    }
  }
}

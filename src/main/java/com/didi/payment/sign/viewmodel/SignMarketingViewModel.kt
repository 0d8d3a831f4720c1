/*
 * Sends two sign-related requests through one RPC service that is built lazily, first adding an
 * event and location to the caller's parameter map. Each string result is parsed with a shared
 * Gson instance into a response bean, which is passed on only when its errNo is 0. The marketing
 * request reports every other outcome as a null callback. The success-dialog request reports
 * nothing for those outcomes.
 */
package com.didi.payment.sign.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.didi.payment.sign.server.SignMarketingService
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.utils.LogUtil
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson
import java.io.IOException

class SignMarketingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The service is created on the first request, so a view model that never sends one never
     * builds it.
     */
    private val mService by lazy {
        RpcServiceFactory(getApplication())
            .create(SignMarketingService::class.java, "https://common.payment.example")
    }

    private val mGson by lazy { Gson() }

    fun requestMarketingContent(
        params: HashMap<String, Any?>?,
        location: String,
        callback: (SignMarketingResponse?) -> Unit
    ) {
        // A null map skips the request and the callback is never called. A non-null map is changed
        // in place, so the caller's map keeps the event and location keys.
        params?.run {
            this["event"] = "show_content"
            this["location"] = location
            mService.request(this, object : RpcService.Callback<String?> {
                override fun onSuccess(result: String?) {
                    try {
                        // A null result makes Gson return null, which falls through to
                        // callback(null).
                        mGson.fromJson(result, SignMarketingResponse::class.java)?.run {
                            if (errNo == 0) {
                                callback(this)
                            } else {
                                callback(null)
                            }
                        } ?: callback(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback(null)
                    }
                }

                override fun onFailure(exception: IOException?) {
                    callback(null)
                }

            })
        }
    }

    fun requestSignSuccessDialog(
        params: HashMap<String, Any?>?,
        callback: (SignSucDialogResponse) -> Unit
    ) {
        params?.run {
            this["event"] = "sign_result"
            this["location"] = "payment"
            mService.request(this, object : RpcService.Callback<String?> {
                override fun onSuccess(result: String?) {
                    LogUtil.d("SignListActivity", "requestSignSuccessDialog suc")
                    try {
                        // Only errNo 0 reaches the callback. A null parse, a nonzero errNo, an
                        // exception or a transport failure never calls it.
                        mGson.fromJson(result, SignSucDialogResponse::class.java)?.run {
                            if (errNo == 0) {
                                callback(this)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }

                override fun onFailure(exception: IOException?) {

                }

            });
        }
    }
}

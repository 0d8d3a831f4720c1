/*
 * Sends a GET through one OkHttpClient shared by all instances, and answers on OkHttp's background
 * thread rather than the caller's. Every path ends in one callback: the body bytes, possibly null,
 * on a 2xx answer, or else a BaseNetResponse whose errno is the HTTP code or -1.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Fetches a message voice by its URL; the callback gets the body bytes, or the HTTP code as errno. */
class VoiceRequest {
    fun request(callback: NetRequestCallback<ByteArray>, url: String) {
        val call = try {
            client.newCall(Request.Builder().url(url).get().build())
        } catch (e: IllegalArgumentException) {
            callback.onReceiveError(url, error(-1, e.message))
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onReceiveError(url, error(-1, e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) {
                        callback.onReceiveResponse(url, it.body()?.bytes())
                    } else {
                        // A 404 answer, for example, yields errno 404 with the status message as
                        // errmsg.
                        callback.onReceiveError(url, error(it.code(), it.message()))
                    }
                }
            }
        })
    }

    private fun error(code: Int, message: String?) = BaseNetResponse().apply {
        errno = code
        errmsg = message
    }

    companion object {
        private val client = OkHttpClient()
    }
}

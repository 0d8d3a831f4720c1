/*
 * Sends a sign-agreement request with a scene and document id to the dSignAgreement/index path on
 * the host's base URL. The request is built and handed to the shared request manager on the IO
 * dispatcher, and the response or failure reaches the caller only through the supplied callback,
 * never as a return value.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

/**
 * SignAgreement Net Biz
 */
object SignAgreementBiz {

    @JvmStatic
    suspend fun requestSignAgreement(
        scene: String,
        docId: String,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        withContext(Dispatchers.IO) {
            // The base URL is read from HostProvider on every call, so a host change applies to
            // the next request.
            val param: NetParam = NetParam.Builder()
                .setPath("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .setBaseUrl(HostProvider.getInstance().getBaseUrl())
                .build()
            NetRequestManager.getInstance().request(
                param, callback
            )
        }
    }
}

/*
 * Builds and sends the scene card request as one POST call to the dGetSceneCard API on the
 * provider's base URL, carrying the order id and the current city id, with the outcome delivered
 * to the caller's NetRequestCallback.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.ApiUrlProvider
import com.didi.sdk.business.api.CityInfoProvider
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

/**
 * 通用卡片接口
 *
 */
class SceneCardRequest {

    /**
     * orderId may be null and goes into the "oid" parameter unchanged.
     */
    fun requestSceneCard(orderId: String?, callback: NetRequestCallback<SceneCardResponse>): Any? {
        // The city id is read from CityInfoProvider on every call, so each request carries the
        // city current at that moment; ThreadType.MAIN sets the thread type for this request.
        val netParam = NetParam.Builder().setBaseUrl(ApiUrlProvider.getInstance().getBaseUrl())
                .setApiName("dGetSceneCard")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("oid", orderId)
                .addParam("city_id", CityInfoProvider.getInstance().getCityId())
                .build()

        // Returns whatever request returns, which may be null.
        return NetRequestManager.getInstance().request(netParam, callback)
    }

}

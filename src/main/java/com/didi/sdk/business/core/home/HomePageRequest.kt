/*
 * Serves as the action a RequestHandler runs on start, so one instance belongs to one handler. Its
 * waiting count and indexData are shared by the reply callbacks, which run on the main thread as
 * send requests. Each counted reply lowers the count, and the last one builds the HomePageInfo.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.CityService
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.passport.DownloadTask
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * One home-page request, the action of its handler: the city first, then the index and, until it has loaded, the
 * running dispatch. When every reply is in, the handler completes and the page info goes to [callback]; its index
 * data is null when the city or the index could not be had.
 */
class HomePageRequest(private val callback: HHHomeRepository.HomePageCallback) : (HHHomeRepository.RequestHandler) -> Unit {
    private var waiting = 0
    private var indexData: HomeDIndexResponse.IndexData? = null

    override fun invoke(handler: HHHomeRepository.RequestHandler) {
        CityService.getInstance().requestCity(PerformRequestCityCallback(handler))
        // If the handler is no longer active once the city has been asked for, the callback gets
        // an empty HomePageInfo and no request is sent.
        if (!handler.isActive()) {
            callback.onHomePageInfo(HomePageInfo())
            return
        }
        val idProvider = RunningDispatchIdProvider(handler)
        val flagProvider = RunningDispatchFlagProvider(handler)
        val loadRunningDispatch = !HHHomeRepository.isRunningDispatchLoaded()
        // One reply for the index plus one more when the running dispatch is also fetched, e.g. 2
        // while runningDispatchLoaded is still false.
        waiting = if (loadRunningDispatch) 2 else 1
        // A stale index reply is dropped by RequestCallback before replied runs, so it never
        // lowers the count.
        send("dIndex", object : HHHomeRepository.RequestCallback<HomeDIndexResponse>(idProvider, flagProvider) {
            override fun onSuccess(response: HomeDIndexResponse) {
                HandleHomeDataAction(response.data)()
                // A success with null data still stores an empty IndexData, unlike a failure,
                // which leaves indexData null.
                indexData = response.data ?: HomeDIndexResponse.IndexData()
                replied(handler)
            }

            override fun onFailure(response: HomeDIndexResponse?) = replied(handler)

            override fun onNetError(response: BaseNetResponse?) = replied(handler)
        })
        if (loadRunningDispatch) {
            val running = RunningDispatchCallback(idProvider, flagProvider)
            // RunningDispatchCallback may drop a stale reply, but replied runs either way, so this
            // reply always lowers the count.
            send("dispatchGetRunning", object : NetRequestCallback<HomeDispatchGetRunningResponse> {
                override fun onReceiveResponse(url: String?, response: HomeDispatchGetRunningResponse?) {
                    running.onReceiveResponse(url, response)
                    replied(handler)
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    running.onReceiveError(url, response)
                    replied(handler)
                }
            })
        }
    }

    private fun send(path: String, requestCallback: NetRequestCallback<*>) {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath(path)
            .setRequestType(NetRequestType.GET)
            .setThreadType(ThreadType.MAIN)
            .addParam("city_id", LocationService.getInstance().getCityId())
            .build()
        NetRequestManager.getInstance().request(param, requestCallback)
    }

    /** Replies come on the main thread; after the last one the handler completes and hands the page on. */
    private fun replied(handler: HHHomeRepository.RequestHandler) {
        // With waiting at 2, the first reply makes it 1 and returns; the second makes it 0 and, if
        // the handler is still active, completes it and sends the page.
        if (--waiting > 0 || !handler.isActive()) return
        handler.complete(0)
        val runningOrderId = DownloadTask.getInstance().getRunningOrderId()
        // An empty running order id gives an empty dispatch list; any other id gives a list
        // holding just that id.
        callback.onHomePageInfo(HomePageInfo(indexData, if (runningOrderId.isEmpty()) emptyList() else listOf(runningOrderId)))
    }
}

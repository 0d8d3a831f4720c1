/*
 * Builds and sends five POST requests about a travel: begin, change route, invite detail, route
 * query and travel detail. Each method fills a NetParam.Builder with a base URL from HostProvider,
 * a path, ThreadType.MAIN and its own form parameters, then passes the built param and the
 * caller's callback to NetRequestManager.requestNew. The class holds no state, so its methods can
 * be called in any order. Location values are read from LocationProvider when each request is
 * built, not cached.
 */
package pk

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Only getInviteDetail uses getInviteBaseUrl(); the other four methods use getBaseUrl(), so a
 * change to one host does not affect both groups.
 */
class SfcTravelApi {

    /**
     * mic_status is read once, at build time: 1 if AudioRecordService reports it is recording,
     * otherwise 0. confirmTravelFlag goes out unchanged as confirm_travel.
     */
    fun beginTravel(
        travelId: String?,
        confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dBeginTravel")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("mic_status", if (AudioRecordService.getInstance().isRecording()) 1 else 0)
            .addParam("confirm_travel", confirmTravelFlag)
            .addParam("lat", LocationProvider.getInstance().getLatitude())
            .addParam("lng", LocationProvider.getInstance().getLongitude())
            .addParam("city_id", LocationProvider.getInstance().getCityId())
            .build()
        // The value from requestNew is returned as Any? without being inspected. The response
        // reaches the caller only through callback, which may be null.
        return NetRequestManager.getInstance().requestNew(param, callback)
    }

    /**
     * Sends only the three ids, with no location, unlike beginTravel; chType is forwarded as the
     * string ch_type.
     */
    fun changeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dChangeRoutePlanning")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("ch_type", chType)
            .build()
        return NetRequestManager.getInstance().requestNew(param, callback)
    }

    /**
     * orderToken is sent under the key recall_ticket, not a name matching the parameter. This
     * method shares SFCTravelDetailResponse with getTravelDetail.
     */
    fun getInviteDetail(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getInviteBaseUrl())
            .setPath("dInviteDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("recall_ticket", orderToken)
            .addParam("lat", LocationProvider.getInstance().getLatitude())
            .addParam("lng", LocationProvider.getInstance().getLongitude())
            .addParam("city_id", LocationProvider.getInstance().getCityId())
            .build()
        return NetRequestManager.getInstance().requestNew(param, callback)
    }

    /**
     * Adds lat and lng but not city_id, whereas beginTravel and getInviteDetail send all three.
     */
    fun queryRoute(
        travelId: String?,
        callback: NetRequestCallback<SFCQueryRouteResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dQueryRoute")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("lat", LocationProvider.getInstance().getLatitude())
            .addParam("lng", LocationProvider.getInstance().getLongitude())
            .build()
        return NetRequestManager.getInstance().requestNew(param, callback)
    }

    /**
     * Sends only travel_id and oid, with no location fields.
     */
    fun getTravelDetail(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dGetTravelDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .build()
        return NetRequestManager.getInstance().requestNew(param, callback)
    }
}

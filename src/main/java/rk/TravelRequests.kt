/*
 * Builds and sends POST requests for travel operations. Every method assembles a NetParam with a
 * domain from ReqEnv.ENV, an endpoint path, main-thread delivery and request parameters, then
 * passes it with the caller's callback to the shared NetRequestManager and returns whatever its
 * post call returns. Four methods use the global URL config, while the invite detail request uses
 * the invite URL config. Several calls read the current latitude, longitude or city from
 * LocationProvider while the request is built, so those values reflect the position at call time.
 */
package rk

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.ReqEnv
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

class TravelRequests {

    /**
     * Sends travel_id, oid and ch_type exactly as given, with no checks on null or empty values
     * here.
     */
    fun changeRoute(travelId: String?, oid: String?, chType: String?, callback: NetRequestCallback<SFCChangeRouteResponse>?): Any? {
        val ops = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path("dChangeRoutePlanning")
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("travel_id", travelId)
            .putParams("oid", oid)
            .putParams("ch_type", chType)
            .build()
        // Returns post's result as Any? without inspecting it.
        return NetRequestManager.getInstance().post(ops, callback)
    }

    fun beginTravel(travelId: String?, confirmTravelFlag: Int, callback: NetRequestCallback<SFCBeginTravelResponse>?): Any? {
        val ops = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path("dBeginTravel")
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("travel_id", travelId)
            .putParams("mic_status", if (AudioRecordService.getInstance().isRecording()) 1 else 0)
            .putParams("confirm_travel",confirmTravelFlag)
            .putParams("lat", LocationProvider.getInstance().getLatitude())
            .putParams("lng", LocationProvider.getInstance().getLongitude())
            .putParams("city_id", LocationProvider.getInstance().getCityId())
            .build()
        return NetRequestManager.getInstance().post(ops, callback)
    }

    /**
     * Sends the travel id with the current coordinates but, unlike beginTravel, no city id.
     */
    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse>?): Any? {
        val ops = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path("dQueryRoute")
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("travel_id", travelId)
            .putParams("lat", LocationProvider.getInstance().getLatitude())
            .putParams("lng", LocationProvider.getInstance().getLongitude())
            .build()
        return NetRequestManager.getInstance().post(ops, callback)
    }

    fun getInviteDetail(travelId: String?, oid: String?, orderToken: String?, callback: NetRequestCallback<SFCTravelDetailResponse>?): Any? {
        val ops = NetParam.Builder()
            .domain(ReqEnv.ENV.inviteUrlConfig)
            .path("dInviteDetail")
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("travel_id", travelId)
            .putParams("oid", oid)
            .putParams("recall_ticket", orderToken)
            .putParams("lat", LocationProvider.getInstance().getLatitude())
            .putParams("lng", LocationProvider.getInstance().getLongitude())
            .putParams("city_id", LocationProvider.getInstance().getCityId())
            .build()
        return NetRequestManager.getInstance().post(ops, callback)
    }

    /**
     * Sends only travel_id and oid, with no location or city attached, unlike the invite detail
     * request.
     */
    fun getTravelDetail(travelId: String?, oid: String?, callback: NetRequestCallback<SFCTravelDetailResponse>?): Any? {
        val ops = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path("dGetTravelDetail")
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("travel_id", travelId)
            .putParams("oid", oid)
            .build()
        return NetRequestManager.getInstance().post(ops, callback)
    }
}

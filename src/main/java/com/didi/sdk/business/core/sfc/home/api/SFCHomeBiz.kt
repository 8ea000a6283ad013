/*
 * Builds and posts the carpool home requests through NetRequestManager, and hands each answer to
 * the caller's callback. Every method starts from the shared builder (global domain, POST,
 * ThreadType.MAIN), adds its own parameters, then builds and posts. The object holds no state, so
 * the calls need no order.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Requests of the carpool home: the driver's business area, the destination counties of an area,
 * the order list by page and whether an order can still be taken.
 */
object SFCHomeBiz {

    /**
     * Returns a fresh, unbuilt builder for each call, so each request adds its own parameters and
     * none carry over into another.
     */
    private fun request(path: String) = NetParam.Builder()
        .domain(ReqEnv.ENV.globalUrlConfig)
        .path(path)
        .callType(NetRequestType.POST)
        .threadType(ThreadType.MAIN)

    fun getBusinessArea(callback: NetRequestCallback<SFCBusinessAreaResponse>) {
        // Latitude and longitude are read when the request is made, so the area follows the
        // driver's position at that moment.
        val ops = request("dGetSfcBusinessArea")
            .putParams("lat", LocationProvider.getInstance().getLatitude())
            .putParams("lng", LocationProvider.getInstance().getLongitude())
            .build()
        NetRequestManager.getInstance().post(ops, callback)
    }

    fun getDestCounty(areaId: String?, callback: NetRequestCallback<SFCDestCountyResponse>) {
        NetRequestManager.getInstance().post(request("dGetSfcDestCounty").putParams("area_id", areaId).build(), callback)
    }

    fun getOrderList(page: Int, callback: NetRequestCallback<SFCOrderResponse>) {
        NetRequestManager.getInstance().post(request("dGetSfcOrderList").putParams("page", page).build(), callback)
    }

    /**
     * The callback gets only the base response, with no data model.
     */
    fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>) {
        NetRequestManager.getInstance().post(request("dCheckSfcStriveOrder").putParams("oid", oid).build(), callback)
    }
}

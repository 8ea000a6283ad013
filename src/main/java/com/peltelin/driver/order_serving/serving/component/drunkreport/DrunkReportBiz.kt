package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * Requests of the drunk-driving report: the driver's answer and the question to ask.
 */
object DrunkReportBiz {

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        val ops = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path("dDrunkDrivingReport")
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("oid", orderId)
            .putParams("question_id", questionId)
            .putParams("answer_type", answerType)
            .build()
        NetRequestManager.getInstance().post(ops, callback)
    }

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        val ops = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path("dGetDrunkReportInfo")
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("oid", orderId)
            .build()
        NetRequestManager.getInstance().post(ops, callback)
    }
}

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

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) =
        post("dDrunkDrivingReport", callback, "oid" to orderId, "question_id" to questionId, "answer_type" to answerType)

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) =
        post("dGetDrunkReportInfo", callback, "oid" to orderId)

    /** A POST of the params to the path on the app's main host, answered on the main thread. */
    private fun <T> post(path: String, callback: NetRequestCallback<T>, vararg params: Pair<String, String>) {
        val ops = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path(path)
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
        params.forEach { (key, value) -> ops.putParams(key, value) }
        NetRequestManager.getInstance().post(ops.build(), callback)
    }
}

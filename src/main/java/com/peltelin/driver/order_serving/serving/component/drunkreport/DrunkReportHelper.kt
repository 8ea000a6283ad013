/*
 * Sends a drunk-driving report for an order and fetches the report info shown while waiting for
 * the passenger, passing each outcome to caller-supplied callbacks. Both requests go through
 * DrunkReportBiz. Both responses are checked the same way: success needs a non-null response with
 * errno 0 and non-null data, and anything else goes to the failure callback. The trip-info-page
 * callback adds a default success broadcast that other screens can listen for.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import kotlin.jvm.JvmStatic

/**
 * The private constructor means no instance is ever created, so all entry points live in the
 * companion object.
 */
class DrunkReportHelper private constructor() {

    /**
     * 酒后驾驶举报结果 - 回调接口
     */
    interface ReportCallback {
        fun onReportSucceed(data: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * ReportCallback默认实现，成功时发送举报成功广播，子类可Override
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        /**
         * Only the success path has a default, so every subclass must still implement
         * onReportFailed; a subclass that overrides this loses the broadcast unless it calls
         * super.
         */
        override fun onReportSucceed(data: DrunkReportResult.Data) {
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    /**
     * 请求酒后驾驶举报信息结果 - 回调接口
     */
    interface RequestReportInfoCallback {
        fun onRequestSucceed(data: DrunkReportInfo.Data)
        fun onRequestFailed()
    }

    companion object {

        /**
         * 行程信息页上报酒后驾驶举报
         */
        @JvmStatic
        fun reportTripInfoPage(orderId: String?, questionId: String?, answerType: String,
                               callback: TripInfoPageReportCallback) {
            // Uses the same validation and response handling as report, so the broadcast fires
            // only after a fully successful response.
            report(orderId, questionId, answerType, callback)
        }

        /**
         * 任一参数为空时不发起请求，直接回调失败
         */
        fun report(orderId: String?, questionId: String?, answerType: String?,
                   callback: ReportCallback) {
            // When this check fails, onReportFailed runs synchronously before report returns and
            // no request is sent.
            if (TextUtil.isEmpty(orderId) || TextUtil.isEmpty(questionId) ||
                TextUtil.isEmpty(answerType)) {
                ApiLogManager.l().logInfo("", "report cancel")
                callback.onReportFailed()
                return
            }
            // The non-null assertions rely on the emptiness check above having passed.
            DrunkReportBiz.report(orderId!!, questionId!!, answerType!!,
                object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onReportFailed()
                    }

                    override fun onReceiveResponse(id: String?, response: DrunkReportResult?) {
                        // For example, a response with errno 1 still counts as a failure even when
                        // it carries data.
                        if (response == null ||
                            response.errno != 0
                            || response.data == null) {
                            callback.onReportFailed()
                        } else {
                            callback.onReportSucceed(response.data!!)
                        }
                    }
                })
        }

        fun requestWhenWaitPassenger(orderId: String,
                                     callback: RequestReportInfoCallback) {
            DrunkReportBiz.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onRequestFailed()
                }

                // The same success rule as in report applies here, but there is no input check, so
                // an empty orderId is still sent.
                override fun onReceiveResponse(id: String?, response: DrunkReportInfo?) {
                    if (response == null ||
                        response.errno != 0
                        || response.data == null) {
                        callback.onRequestFailed()
                    } else {
                        callback.onRequestSucceed(response.data!!)
                    }
                }
            })
        }

        /**
         * 酒后驾驶举报成功后发送的广播 Action
         */
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 结果页显示时间，秒为单位
         */
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND: Int = 3

        internal const val REPORT_LOADING_TIMEOUT: Long = 6000L

    }
}

/*
 * Records which serving orders were active and when, and reports them on the next cold start.
 * updateCacheByIntoCharge merges the active order ids into a comma-joined list in
 * ServingRecoverStorage, tied to the current travel id, and stamps the time. reportRecoverInfo
 * sends the stored ids with that stamp and the launch time, then starts RecoverReportTimer. Both
 * return early when RecoverReportConfig is disabled.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.SwitchConfig
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object RecoverReportManager {
    const val TAG = "RecoverReportManager -> "

    /**
     * 行程进入送驾状态
     *
     * 需求：
     * 1. 存储本地：上报oids、travelId
     * 2. 记录当前时间戳
     */
    @JvmStatic
    fun updateCacheByIntoCharge() {
        if (!RecoverReportConfig.isEnabled()) {
            ApiLogManager.getInstance().log(TAG, "updateCacheByIntoCharge apollo == false")
            return
        }
        val orderList = OrderCache.getInstance().activeOrders
        if (orderList.isEmpty()) {
            ApiLogManager.getInstance().log(TAG, "updateCacheByIntoCharge serving order is empty")
            return
        }
        var oids = ServingRecoverStorage.getOids()
        val cacheTravelId = ServingRecoverStorage.getTravelId()
        var needSave = false
        for (serving in orderList){
            // Matching is on whole comma-separated entries; an empty stored value splits into one
            // empty entry, so any non-empty order id triggers a save.
            if (!oids.split(",").contains(serving.mOrderId)) {
                needSave = true
                break
            }
        }
        // Nothing is written when every active id is already stored, so the timestamp also stays
        // unchanged.
        if (!needSave) {
            ApiLogManager.getInstance().log(
                TAG,
                "updateCacheByIntoCharge current all order already exist"
            )
            return
        }
        val newTravelId = OrderCache.getInstance().currentOrder?.travelId
        //根据行程id判断是否包含在本地的oid中
        if (!(TextUtil.isEmpty(cacheTravelId) || cacheTravelId != newTravelId)) {
            val needReportOrderList = orderList.filter { serving ->
                return@filter !oids.split(",").contains(serving.mOrderId)
            }
            for (report in needReportOrderList) {
                oids += ",${report.mOrderId}"
            }
        } else {
            //行程变了，清空之前的oid的本地缓存
            oids = orderList.joinToString(",") { it.mOrderId }
        }
        val nowTime = System.currentTimeMillis() / 1000
        ServingRecoverStorage.setOids(oids)
        ServingRecoverStorage.setTravelId(newTravelId)
        ServingRecoverStorage.setLastKillTimestamp(nowTime)
        ApiLogManager.getInstance().log(
            TAG,
            "更新本地缓存信息（进送驾态）：oids = $oids, travelId = ${newTravelId}, lastTime = $nowTime"
        )
    }


    /**
     * 冷启动
     *
     * 需求：
     * 1. 上报oids，冷杀时间，冷启动时间
     * 2. 初始化
     */
    @JvmStatic
    fun reportRecoverInfo() {
        if (!RecoverReportConfig.isEnabled()) {
            return
        }
        // Both RecoverReportConfig and the global SwitchConfig must be enabled before anything is
        // reported or scheduled.
        if (SwitchConfig.getInstance().isEnabled) {
            val oids = ServingRecoverStorage.getOids()
            // An empty list skips only the event; the timer below still starts.
            if (!TextUtil.isEmpty(oids)) {
                val params = hashMapOf<String, Any?>()
                params["oid"] = oids
                params["lastkill_timestamp"] = ServingRecoverStorage.getLastKillTimestamp()
                params["launch_timestamp"] = System.currentTimeMillis() / 1000
                EventTracker.getInstance().track("hh_driver_terminate_app_bt", params)
                ApiLogManager.getInstance().log(
                    TAG,
                    "上报：oids = $oids, lastTime = ${params["lastkill_timestamp"]}"
                )
            }
            //检测该任务是否需要执行
            //冷启动上报时机 初始化轮询
            RecoverReportTimer.startTimer()
        }
    }
}

/*
 * Tracks which orders should have their trip audio recorded and for how long, and asks for
 * recording to be re-evaluated when that set changes. Orders in service sit in one map, and orders
 * whose recording continues after the trip sit in an extension map; getAllRecords merges the two,
 * and an extension entry wins when both hold the same id. A handler on the main looper counts
 * seconds. Each startRecord call first subtracts the counted seconds from every positive extension
 * duration, removes entries that reach zero, and then restarts the countdown toward the smallest
 * remaining duration. When no records remain, the trip-end path runs and broadcasts that serving
 * has finished.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.NCheckVoiceRecordResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.RecordInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import order.BaseOrderInfo
import serving.ServingManager
import java.util.concurrent.ConcurrentHashMap

/**
 * All state lives in this singleton and is changed both by the public calls and by the main-looper
 * handler below.
 */
object AudioRecordServingCacheManager {

    /**
     * Broadcast by onTravelEnd, which also runs when startRecord finds the merged cache empty.
     */
    const val ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished"

    /**
     * Broadcast by startRecord whenever records remain after the durations are updated.
     */
    const val ACTION_RECORD_START_BY_CACHE_CHANGE = "action_record_start_by_cache_change"

    const val TAG = "AudioRecordServingCacheManager -> "

    /** 历史接单缓存，行程结束后刷新到延长缓存 */
    private val mRecordMap = ConcurrentHashMap<String, ServingRecordCacheModel>()
    /** 延长录音缓存 */
    private var mExtendMap = ConcurrentHashMap<String, ServingRecordCacheModel>()
    /** 延长录音结束的递增时间 */
    private var mTempStepTime = 0
    /** 录音时长的倒计时 */
    private var mCountDownTime: Long = 0L
    /**
     * Message code for the one-second countdown tick. Pending ticks are removed before every
     * restart, so restarting does not stack tick chains.
     */
    const val WHAT_RECORD_COUNT_DOWN = 1

    /** 普通订单完单后，不拼趟的延时时长 */
    private var prolongedDurationForNormal: Long = 0L
    /** 预完成，不拼趟的延时时长 */
    private var prolongedDurationForPreFinish = 0L

    /**
     * Each tick adds one second to mTempStepTime. Once it reaches mCountDownTime, ticking stops
     * and startRecord folds the elapsed seconds into the extension durations. Example: with
     * durations 30 and 90, mCountDownTime is 30; after 30 ticks the 30-second entry is removed,
     * and the other entry is passed its remaining 60.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_RECORD_COUNT_DOWN) {
                mTempStepTime++
                if (mTempStepTime >= mCountDownTime) {
                    AudioRecorderInitHelper.log("${TAG}延长录音结束，时长 = ${mTempStepTime}秒")
                    startRecord("type_count_down_finish")
                } else {
                    sendEmptyMessageDelayed(WHAT_RECORD_COUNT_DOWN, 1000)
                }
            }
        }
    }

    /**
     * Rebuilds the in-service map from the order list. With extension enabled, only the in-service
     * map and the priority extension entries are cleared, so non-priority extension entries
     * remain; otherwise both maps and the countdown are reset. Every entry starts with duration 0.
     * Recording is re-evaluated only when the list is non-empty and ServingManager is initialized.
     */
    fun initRecordCache(orderList: ArrayList<NOrderInfo>?) {
        AudioRecorderInitHelper.log(TAG + "init")
        if (AudioRecordServingCacheManager.isExtendRecordEnabled()) {
            AudioRecordServingCacheManager.clearRecordCache()
            AudioRecordServingCacheManager.clearTailwindRecords()
        } else{
            AudioRecordServingCacheManager.clearTotalRecordCache()
        }
        if (!orderList.isNullOrEmpty()) {
            for (orderInfo in orderList) {
                // Any order flagged this way wipes the whole extension map and stops the
                // countdown, not just its own entry.
                if (orderInfo.isExtendRecordOrder()) {
                    clearExtendRecordCache()
                }
                if (orderInfo.mOrderId != null && !TextUtil.isEmpty(orderInfo.mOrderId)) {
                    try {
                        // A Gson round trip stores a separate object, so later changes to the
                        // caller's order do not reach the cache. If that round trip throws, the
                        // caller's own object is cached instead.
                        val copyOrderInfo = Gson().run {
                            fromJson(toJson(orderInfo), NOrderInfo::class.java)
                        }
                         mRecordMap[orderInfo.mOrderId] =  ServingRecordCacheModel(copyOrderInfo, 0L)
                    } catch (error: Exception) {
                        AudioRecorderInitHelper.log(TAG + "NOrderInfo copy exception, errMessage = ${error.message}")
                        mRecordMap[orderInfo.mOrderId] =  ServingRecordCacheModel(orderInfo, 0L)
                    }
                    AudioRecorderInitHelper.log("${TAG}进入行程中的订单 order_list =${orderInfo.mOrderId}是否可录音${orderInfo.isRecordable()}")
                }
            }
            if (ServingManager.getInstance().isInitialized()) {
                startRecord("type_record_cache_init")
            }
        }
    }

    /**
     * putAll overwrites extension entries that share an id, bringing in the durations set by
     * initRecordDelayDuration. Those durations only count down from here on, because
     * getMaxDuration and updateCacheDuration read only the extension map.
     */
    fun moveRecordMapToExtendMap() {
        mExtendMap.putAll(mRecordMap)
        mRecordMap.clear()
    }

    fun clearTailwindRecords() {
        AudioRecorderInitHelper.log(TAG + "clearTailwindRecordCache")
        // Priority entries are dropped from the extension map only; the in-service map is left
        // alone.
        val removeClearList = mExtendMap.filter { it.value.orderInfo.isPriority() }
        mExtendMap.keys.removeAll(removeClearList.keys)
    }

    /**
     * Replaces the extension map with the extensions in the response. The map and the countdown
     * are cleared first, so an empty list or a pending new order leaves no extension at all. The
     * pending-order case also returns without re-evaluating recording.
     */
    fun cacheExtendRecords(list: ArrayList<NCheckVoiceRecordResponse.Data.RecordData>?) {
        clearExtendRecordCache()
        if (list.isNullOrEmpty()) {
            return
        }
        if (OrderCache.getInstance().hasPendingOrder()) {//判断是否抢到新单
            return
        }
        list.forEach {
            // Only entries with an id and an extension time above zero are kept, and the time is
            // truncated through toInt to whole seconds of countdown.
            if (it.orderId != null && !TextUtil.isEmpty(it.orderId) && (it.voiceRecordExtensionTime?.toInt() ?: 0) > 0) {
                AudioRecorderInitHelper.log(TAG + "当前延长录音的订单 order_list =${it.orderId}")
                // A minimal order is built from the response fields, with RecordInfo(1) as its
                // record flag.
                val tempOrderInfo = NOrderInfo().apply {
                    mOrderId = it.orderId
                    baseProductId = it.baseProductId
                    mRecordInfo = RecordInfo(1)
                }
                mExtendMap[it.orderId] = ServingRecordCacheModel(tempOrderInfo, it.voiceRecordExtensionTime.toInt().toLong())
            }
        }
        startRecord("type_extend_record_duration_change")
    }

    /**
     * An id counts as invalid when it is empty or absent from both maps. Per-order updates check
     * this first, so unknown ids are ignored.
     */
    fun isOidInvalid(oid: String): Boolean {
        return TextUtil.isEmpty(oid)
                || getAllRecords().isEmpty()
                || getAllRecords().containsKey(oid).not()
    }

    /**
     * Example: recordable orders a and b give "a,b"; with no recordable order the result is an
     * empty string.
     */
    fun getValidRecordOrderIds(): String {
        if (!hasValidRecord()) {
            return ""
        }
        return getAllRecords().values
            .filter { it.orderInfo.isRecordable() }
            .joinToString(",") { it.orderInfo.mOrderId }
    }

    /**
     * Returns null, not an empty list, when nothing is recordable.
     */
    fun getValidRecordOrderIdList(): List<String>? {
        if (!hasValidRecord()) {
            return null
        }
        val list = ArrayList<String>()
        getAllRecords().values.forEach {
            if (it.orderInfo.isRecordable()) {
                list.add(it.orderInfo.mOrderId)
            }
        }
        return list
    }

    /**
     * ConcurrentHashMap iteration does not follow insertion order, so "first" is whichever entry
     * the hash order yields.
     */
    fun getFirstRecordData(): BaseOrderInfo? {
        return getAllRecords().values.firstOrNull()?.orderInfo
    }

    fun handleOnlineEndOffCache() {
        AudioRecorderInitHelper.log(TAG + "handleOnlineEndOffCache")
        // 未初始化且首条缓存不是首要单时，清除全部缓存并结束行程录音
        if (!ServingManager.getInstance().isInitialized()) {
            val firstRecord = getFirstRecordData()
            if (firstRecord != null && !firstRecord.isPriority()) {
                clearTotalRecordCache()
                // Both maps are empty at this point, so onTravelEnd moves nothing, starts no
                // countdown and only broadcasts the finished action.
                onTravelEnd()
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers affect the cache
     * directly.
     */
    fun getExtendMap(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        AudioRecorderInitHelper.log(TAG + "getRelatedTravelOrderIds = ${mExtendMap.size}")
        return mExtendMap
    }

    /**
     * getAllRecords copies the map but not its models, so updateOrderInfo changes the cached entry
     * itself. Recording is re-evaluated only when that call reports true.
     */
    fun updateRecordOrderCache(oid: String, orderInfo: NOrderInfo) {
        AudioRecorderInitHelper.log(TAG + "updateRecordOrderCache：oid = $oid, record_flag = ${orderInfo.mRecordInfo?.flag}")
        if (isOidInvalid(oid)) {
            return
        }
        if (getAllRecords()[oid]?.updateOrderInfo(orderInfo) == true) {
            startRecord("type_record_flag_change")
        }
    }

    /**
     * True when at least one entry in either map is recordable.
     */
    fun hasValidRecord(): Boolean {
        return if (getAllRecords().isNotEmpty()) {
            getAllRecords().values.firstOrNull {
                it.orderInfo.isRecordable()
            } != null
        } else {
            false
        }
    }

    /**
     * initRecordDelayDuration gives these values to non-priority orders in place of the duration
     * it is passed.
     */
    fun initNoCarpoolDuration(normalDuration: Long, preFinishDuration: Long) {
        AudioRecorderInitHelper.log(TAG + "initNoCarpoolRecordDelayDuration normalDuration = $normalDuration, preFinishDuration = $preFinishDuration")
        prolongedDurationForNormal = normalDuration
        prolongedDurationForPreFinish = preFinishDuration
    }

    /**
     * Sets how long an order keeps being recorded. Elapsed ticks are folded in first, so the new
     * duration is not shortened by time counted before it was set. Priority orders take the given
     * duration, or are removed when it is zero or negative. Other orders ignore it and take the
     * pre-finish or the normal no-carpool duration.
     */
    fun initRecordDelayDuration(oid:String, duration: Long, isOrderPreFinished: Boolean = false) {
        AudioRecorderInitHelper.log(TAG + "initRecordCacheDelayDuration：oid = $oid, duration = $duration, isOrderPreFinished = $isOrderPreFinished")
        if (isOidInvalid(oid)) {
            return
        }
        val recordData = getAllRecords()[oid]
        if (recordData != null) {
            updateCacheDuration()
            if (recordData.orderInfo.isPriority()) {//首要单需要延时
                if (duration > 0) {
                    recordData.duration = duration
                } else {
                    //移除首要单
                    removeRecordCache(oid)
                }
            } else {//非首要单需要更改录音时长
                recordData.duration = if (isOrderPreFinished) prolongedDurationForPreFinish else prolongedDurationForNormal
            }
            startRecord("type_record_duration_change")
        }
    }

    /**
     * With extension enabled, in-service orders move to the extension map, where their durations
     * start counting down. Otherwise they stay where they are, and the countdown starts only from
     * existing extension entries.
     */
    fun onTravelEnd() {
        AudioRecorderInitHelper.log(TAG + "onTravelEnd")
        if (AudioRecordServingCacheManager.isExtendRecordEnabled()) {
            moveRecordMapToExtendMap()
        }
        updateCacheDuration()
        startCountDownByDelay()
        BroadcastUtil.sendBroadcast(ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
    }


    /**
     * True for an empty cache, or when every cached order reports finished.
     */
    fun areAllRecordsFinished(): Boolean {
        val isOrderInTravel = if (getAllRecords().isNotEmpty()) getAllRecords().values.firstOrNull { it.orderInfo.isFinished().not() } != null else false
        return isOrderInTravel.not()
    }

    fun clearRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearRecordCache")
        mRecordMap.clear()
    }

    /**
     * The countdown applies only to extension entries, so clearing them also cancels pending ticks
     * and resets both counters.
     */
    fun clearExtendRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearExtendRecordCache")
        mExtendMap.clear()
        mHandler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        mCountDownTime = 0L
        mTempStepTime = 0
    }

    fun clearTotalRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearTotalRecordCache")
        clearRecordCache()
        clearExtendRecordCache()
    }

    /**
     * The first tick is sent without delay. When no recordable extension entry has a positive
     * duration, no tick is sent and the countdown stays idle.
     */
    private fun startCountDownByDelay() {
        mCountDownTime = getMaxDuration()
        mTempStepTime = 0
        AudioRecorderInitHelper.log(TAG + "startCountDownByDelay：time = $mCountDownTime")
        if (mCountDownTime > 0) {
            mHandler.sendEmptyMessage(WHAT_RECORD_COUNT_DOWN)
        }
    }


    /**
     * Removes the id from both maps.
     */
    private fun removeRecordCache(oid: String) {
        if (isOidInvalid(oid)) {
            return
        }
        AudioRecorderInitHelper.log(TAG + "delete： oid = $oid")
        mExtendMap.remove(oid)
        mRecordMap.remove(oid)
    }

    /**
     * Every cache change funnels through here, with the type used for logging and interception. An
     * intercepted type changes nothing, not even pending ticks. Otherwise an empty merged cache
     * leads to onTravelEnd, and a non-empty one restarts the countdown and broadcasts.
     */
    fun startRecord(type:String) {
        if (AudioRecordStartInterceptor.shouldIntercept(type)) {
            return
        }
        AudioRecorderInitHelper.log("${TAG}startRecord type： $type")
        updateCacheDuration()
        if (getAllRecords().isEmpty()) {
            onTravelEnd()
        } else {
            startCountDownByDelay()
            BroadcastUtil.sendBroadcast(ACTION_RECORD_START_BY_CACHE_CHANGE)
        }
    }

    /**
     * Returns the smallest positive duration among recordable extension entries, which is the next
     * deadline; durations 0, 45 and 120 give 45. Returns 0 when no entry in either map is
     * recordable.
     */
    fun getMaxDuration(): Long {
        if (!hasValidRecord()) {
            return 0
        }
        return mExtendMap.values.filter {
            it.orderInfo.isRecordable() && it.duration > 0
        }.minByOrNull { it.duration }?.duration ?: 0
    }

    /**
     * Stops ticking and subtracts the seconds counted since the last restart from each positive
     * extension duration. Entries left at zero or below are removed from both maps, which is
     * allowed during iteration because ConcurrentHashMap iterators tolerate concurrent changes.
     * Resetting mTempStepTime means a repeat call without new ticks only cancels ticks. Example:
     * 40 counted seconds pass 60 to an entry at 100 and remove an entry at 40.
     */
    private fun updateCacheDuration() {
        AudioRecorderInitHelper.log(TAG + "updateCacheDuration mTempStepTime = $mTempStepTime")
        mHandler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        if (mTempStepTime <= 0) {
            return
        }
        mExtendMap.values.forEach {
            if (it.duration > 0) {
                AudioRecorderInitHelper.log(TAG + "updateCacheDuration 更改延长前${it.orderInfo.mOrderId}时间${it.duration}")
                if (it.duration - mTempStepTime > 0) {
                    // reduceDuration is given the remaining value, not the elapsed seconds.
                    it.reduceDuration(it.duration - mTempStepTime)
                    AudioRecorderInitHelper.log(TAG + "updateCacheDuration 更改延长后${it.orderInfo.mOrderId}时间${it.duration}")
                } else {
                    removeRecordCache(it.orderInfo.mOrderId)
                }
            }
        }
        mTempStepTime = 0
    }

    fun isExtendRecordEnabled(): Boolean = ExtendRecordControlApollo.isEnabled()

    /**
     * 开始计费
     * 如果开启延长录音，取消之前的延长录音
     */
    fun startBilling() {
        AudioRecorderInitHelper.log("${TAG}startBilling")
        // 存在延长录音就关闭延长录音
        if (AudioRecordServingCacheManager.isExtendRecordEnabled()
            && AudioRecordServingCacheManager.getExtendMap().isNotEmpty()) {
            // Clearing also stops the countdown; startRecord then re-evaluates using the
            // in-service entries alone.
            AudioRecordServingCacheManager.clearExtendRecordCache()
            // 检查并启动录音
            AudioRecordServingCacheManager.startRecord("type_extend_record_duration_change")
        }
    }

    /**
     * 合并历史接单缓存与延长录音缓存，返回新的 Map。
     */
    fun getAllRecords(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        // The copy constructor copies the entries, and putAll then lets extension entries replace
        // in-service ones that share an id. The model objects are shared with the source maps, not
        // copied.
        val mergedMap = ConcurrentHashMap<String, ServingRecordCacheModel>(mRecordMap)
        mergedMap.putAll(mExtendMap)
        return mergedMap
    }
}

/*
 * Runs a native fusion engine on a dispatcher thread and fans each fused location out to
 * registered listeners and status callbacks. start() posts a task that reads config, initializes
 * and starts the native side, and registers a native listener whose locations go through
 * locationOutPutStrategy; stop() posts the native stop. isRunning is flipped on the calling thread
 * right after posting, so repeated start or stop calls return early even before the posted task
 * has run.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import app.vdr.ConfigKeys
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import report.LocationReporter
import spi.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Keep
@ServiceProvider(DLocationPlugin::class, alias = "alias_didi_vdr")
open class VDRLocationPlugin : DLocationPlugin {


    /**
     * Public start/stop guard, also cleared by destroy(); it tracks requests, not whether the
     * native side has finished starting or stopping.
     */
    val isRunning by lazy {
        AtomicBoolean(false)
    }

    /**
     * Copy-on-write sets let callers register or remove from any thread while a fan-out iterates a
     * snapshot; adding the same object twice keeps one entry.
     */
    private val mDLocationListenerList by lazy {
        CopyOnWriteArraySet<DLocationListener>()
    }

    private val mSlopeStatusCallBackList by lazy {
        CopyOnWriteArraySet<SlopeStatusCallBack>()
    }

    private val mLowConfidenceStatusCallBackList by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallBack>()
    }

    private val mGnssCalResultCallBackCallBackList by lazy {
        CopyOnWriteArraySet<GnssCalResultCallBack>()
    }

    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    enum class SlopeStatusEnum(){
        TUNNEL_OUT,TUNNEL_IN
    }

    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    enum class LowConfidenceStatusEnum(){
        LOW,HIGH
    }

    interface GnssCalResultCallBack {
        fun onGnssCalResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }


    /**
     * Drops a location that has NaN values or fails isLocCorrect, reporting it under the tag "Nan"
     * or "Correct"; otherwise every set is walked in turn. A null location passes both checks but
     * reaches no callback, because each branch needs a non-null location or extra.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        if (location != null && location.isNaNError()) {
            //ESKF模块DLocation赋值与计算过程出现NaNError，不输出并使用埋点上报
            LogHelper.log("[ESKF] --> DLocation isNaNError")
            LocationReporter.report("Nan", location)
            return
        }
        //位置校验
        if (location != null && !location.isLocCorrect()) {
            LogHelper.log("[ESKF] --> DLocation locCorrect")
            LocationReporter.report("Correct", location)
            return
        }
        //下发位置信息
        mDLocationListenerList.forEach {
            if (location != null) {
                it.onLocationChanged(location)
            }
        }
        //下发隧道信息
        mSlopeStatusCallBackList.forEach {
            // The extra is looked up again for each callback; a location without
            // DLocationExtraVDRInfo produces no slope notification.
            val dLocationExtraVDRInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (dLocationExtraVDRInfo != null) {
                // Only 0 and 1 map to an enum; any other slopeStatus value is silently skipped.
                when(dLocationExtraVDRInfo.slopeStatus)  {
                    0 -> it.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                    1 -> it.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                }
            }
        }
        //下发低精度地带信息
        mLowConfidenceStatusCallBackList.forEach {
            val dLocationExtraVDRInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (dLocationExtraVDRInfo != null) {
                // The mapping is inverted relative to the order of the enum: 0 means HIGH and 1
                // means LOW.
                when(dLocationExtraVDRInfo.lowConfidenceStatus)  {
                    0 -> it.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                    1 -> it.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                }
            }
        }
        //下发gnss标定结果
        mGnssCalResultCallBackCallBackList.forEach {
            // Read from dLocationExtraMap by class-name key; as? yields null when the entry is
            // missing or of another type, so no callback fires.
            val dLocationExtraGNSSCalInfo =
                location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
            if (dLocationExtraGNSSCalInfo != null) {
                it.onGnssCalResult(dLocationExtraGNSSCalInfo)
            }
        }
    }



    companion object {
        /**
         * Eagerly built shared instance; the class stays open with a public constructor, so other
         * instances keep their own listener sets.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    override fun destroy() {
        super.destroy()
        // Clearing the flag lets a later start() post a fresh initialization.
        isRunning.set(false)
    }

    override fun getServiceProvider() = super.getServiceProvider()

    override fun reStart() {
        // stop() clears isRunning first, so the following start() does not return early.
        stop()
        start()
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        // Also kept locally, since locationOutPutStrategy delivers only to this set.
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }


    override fun start() {
        if (isRunning.get()) return
        // Config is read inside the posted task, so changed values apply only on the next start.
        vdrThreadDispatcher().post(Runnable {
            val isUseGnss =
                ApolloProxy.getInstance().getConfig().isUseGnss
            val fusionVersion =
                ApolloProxy.getInstance().getConfig().fusionVersion
            val is84 =
                ApolloProxy.getInstance().getConfig().is84
            LogHelper.log("ESKF start isMinSystem=" + ConfigKeys.isMinSystem +
                ", IS_DEBUG=false" +
                ", isUseGnss=" + isUseGnss +
                ", fusionVersion=" + fusionVersion +
                ", is84=" + is84)
            JniUtils.initWrapper(
                -2,
                false,
                ConfigKeys.isMinSystem,
                isUseGnss,
                fusionVersion,
                is84
            )
            JniUtils.startVDR()
            // The ephemeris path is passed only when one has been recorded, and only after
            // startVDR has been called.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            // Each start registers a new native listener that routes every fused location into
            // locationOutPutStrategy.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(loc: DLocation?) {
                    locationOutPutStrategy(loc)
                }
            })
        })
        // Set before the posted initialization runs, so a quick stop() will already post stopVDR.
        isRunning.set(true)
    }

    override fun stop() {
        // A stop without a prior start, or a second stop, posts nothing.
        if (!isRunning.get()) return
        vdrThreadDispatcher().post {
            LogHelper.log("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }
}

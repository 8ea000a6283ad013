/*
 * Funnels order, location, route, sensor and raw-data events into task objects posted on the
 * vdrThreadDispatcher(), so the JniUtils work runs on that dispatcher rather than on the caller's
 * thread. Raw data and route updates are also sent straight to OrderState, beside the posted task.
 * Two sensor listeners are built lazily and registered with VdrSensorManager or
 * VdrSensorManagerV3. The try-variants report failure as false instead of throwing. GNSS
 * measurement listening depends on a remote config flag, and gnssListenerAdded records whether a
 * later stop must remove the listener.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FlpLogger
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import geo.CoordinateConverter
import vdr.GnssEventListener
import app.vdr.OrderState
import vdr.VdrSensorManager

object LocationDataCenter {

    /**
     * Built on first access, so no listener object exists until a register or unregister call
     * touches it.
     */
    private val mVDRSensorListener by lazy { vdrSensorListenerFactory() }
    private val mVDRSensorListenerV3 by lazy { vdrSensorListenerV3Factory() }
    private val gnssMeasurementsListener by lazy { GnssMeasurementsCallback() }
    /**
     * Volatile so that a write from one thread is seen when stop runs on another thread.
     */
    @Volatile
    private var gnssListenerAdded = false


    fun startOrder(orderStartFlag: Int, orderId: String) {
        vdrThreadDispatcher().post(OrderStartTask(orderStartFlag, orderId))
    }

    /**
     * Any Throwable from registration, errors included, becomes a false result instead of
     * propagating.
     */
    fun tryRegisterVdrListener(): Boolean {
        return try {
            VdrSensorManager.getInstance().registerListener(mVDRSensorListener)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun setOrderStage(orderStage: Int) {
        vdrThreadDispatcher().post(OrderStageTask(orderStage))
    }

    fun startGnssMeasurements() {
        val apolloConfig = ApolloProxy.getInstance().config
        if (apolloConfig.gnssEnabled) {
            OrderState.getInstance().addGnssListener(gnssMeasurementsListener);
            gnssListenerAdded = true
            LogHelper.log("addGnssMeasurementsListener");
        }
    }

    fun setFlag(flag: Int) {
        vdrThreadDispatcher().post(FlagTask(flag))
    }

    fun dispatchLocation(location: Location) {
        // Conversion runs only when convertCoordinates is true. It rewrites the caller's Location
        // before posting. Altitude is passed in but not written back.
        if (ApolloProxy.getInstance().config.convertCoordinates) {
            val loc = CoordinateConverter.convert(location.longitude, location.latitude, location.altitude)
            location.longitude = loc[0]
            location.latitude = loc[1]
        }
        vdrThreadDispatcher().post(LocationTask(location))
    }


    fun tryRegisterVdrListenerV3(): Boolean {
        return try {
            VdrSensorManagerV3.getInstance().registerListener(mVDRSensorListenerV3)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Posts the bytes for the dispatcher thread and also hands them to OrderState at once, with an
     * empty route list and -1 as the route ID.
     */
    fun sendVdrData(data: ByteArray) {
        vdrThreadDispatcher().post(RawDataTask(data))
        OrderState.getInstance().sendData(data, LongArray(0), -1L);
    }

    /**
     * When the wifi navigation switch is off, the location is only logged and nothing is posted.
     */
    fun dispatchWifiLocation(didiWifiLocation: DidiWifiLocation) {
        if(!ApolloProxy.isWifiLocationNavOpen()){
            FlpLogger.log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }
        vdrThreadDispatcher().post(WifiLocationTask(didiWifiLocation))
    }

    /**
     * Mirrors sendVdrData: the task gets the route IDs, while OrderState gets an empty byte array
     * plus the same IDs; allRouteID may be null.
     */
    fun updateRoute(allRouteID: LongArray?, currentRouteID: Long) {
        vdrThreadDispatcher().post(RouteUpdateTask(allRouteID, currentRouteID));
        OrderState.getInstance().sendData(byteArrayOf(), allRouteID, currentRouteID);
    }

    fun clearRoute() {
        vdrThreadDispatcher().post(ClearRouteTask())
    }

    fun unregisterVdrListener() {
        VdrSensorManager.getInstance().unregisterListener(mVDRSensorListener)
    }

    fun stopGnssMeasurements() {
        val apolloConfig = ApolloProxy.getInstance().config
        // Removal also runs when the listener was added while the flag was on.
        if (apolloConfig.gnssEnabled || gnssListenerAdded) {
            OrderState.getInstance().removeGnssListener(gnssMeasurementsListener);
            gnssListenerAdded = false
            LogHelper.log("removeGnssMeasurementsListener");
        }
    }


    /**
     * Unlike tryRegisterVdrListenerV3, this uses addListener and lets any exception propagate to
     * the caller.
     */
    fun registerVdrListenerV3() {
        VdrSensorManagerV3.getInstance().addListener(mVDRSensorListenerV3)
    }

    private class GnssMeasurementsCallback : GnssEventListener {
        override fun onEvent(eventArgs: String?) {
            // Null event strings are dropped on the dispatcher thread rather than passed to
            // JniUtils.setGNSSMeasurements.
            vdrThreadDispatcher().post {
                eventArgs?.let {
                    JniUtils.setGNSSMeasurements(it)
                }
            }
        }
    }
}

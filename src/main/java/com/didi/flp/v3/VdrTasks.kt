/*
 * Runnables that each capture one engine update when they are created. When run, each passes its
 * values to the native engine through JniUtils. Because they run on the single VDR thread, they
 * reach the engine in the order they were posted.
 */
package com.didi.flp.v3

import android.location.Location
import app.vdr.OrderState
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

/** The VDR engine updates LocationDataCenter posts on the VDR thread. */
class OrderStartTask(val orderStartFlag: Int, val orderId: String) : Runnable {
    override fun run() {
        // The Kotlin order state is set before the native call, so it has already changed even if
        // JniUtils throws.
        OrderState.startOrder(orderStartFlag, orderId)
        JniUtils.startOrder(orderStartFlag, orderId)
    }
}

class OrderStageTask(val orderStage: Int) : Runnable {
    override fun run() {
        // Same order as OrderStartTask: the Kotlin driver state changes first, then the engine's
        // stage.
        OrderState.driverState = orderStage
        JniUtils.setOrderStage(orderStage)
    }
}

class FlagTask(val flag: Int) : Runnable {
    override fun run() {
        JniUtils.setFlag(flag)
    }
}

class LocationTask(val location: Location) : Runnable {
    override fun run() {
        JniUtils.updateLocation(location)
    }
}

class RawDataTask(val data: ByteArray) : Runnable {
    override fun run() {
        JniUtils.sendRawData(data)
    }
}

class WifiLocationTask(val wifiLocation: DidiWifiLocation) : Runnable {
    override fun run() {
        JniUtils.updateWifiLocation(wifiLocation)
    }
}

/**
 * A null route list is passed to the native side unchanged.
 */
class RouteUpdateTask(val allRouteID: LongArray?, val currentRouteID: Long) : Runnable {
    override fun run() {
        JniUtils.updateRoute(allRouteID, currentRouteID)
    }
}

class ClearRouteTask : Runnable {
    override fun run() {
        JniUtils.clearRoute()
    }
}

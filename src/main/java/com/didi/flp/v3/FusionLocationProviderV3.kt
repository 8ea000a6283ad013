/*
 * Fused-location provider that feeds GPS fixes, wifi locations, raw data and route updates into
 * the VDR engine through LocationDataCenter, and passes the engine's fused fixes back out.
 * startVdr registers pluginListener and slopeCallback with the shared VDRLocationPlugin, starts
 * it, then asks for motion sensors and GNSS measurements. stop undoes this, and release also
 * destroys the plugin. Each fused DLocation becomes an android Location for deliver. When any VDR
 * listener is registered, it also becomes a DidiVDRLocation for them.
 */
package com.didi.flp.v3

import android.content.Context
import android.location.Location
import app.vdr.VdrLocationListener
import com.didi.vdr.entity.DidiVDRLocation
import com.didichuxing.bigdata.dp.locsdk.DIDISystemLocationMultiCache
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import flp.DefaultFusionLocationProvider
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The fused-location provider over the VDR engine: GPS fixes, wifi locations, raw data and the
 * motion sensors go to the engine through LocationDataCenter; the engine's locations come back
 * through VDRLocationPlugin and go to the location callback and the VDR location listeners (with
 * the tunnel status as their status: 1 in, 0 out).
 */
class FusionLocationProviderV3(context: Context?) : DefaultFusionLocationProvider(context) {

    /**
     * Copy-on-write set, so listeners can be added from any thread while forEach walks a snapshot;
     * adding the same listener twice keeps one entry.
     */
    private val vdrListeners = CopyOnWriteArraySet<VdrLocationListener>()

    /**
     * Held in a field so that stop removes the very object that startVdr registered.
     */
    private val pluginListener = object : DLocationListener {
        override fun onLocationChanged(location: DLocation) = onFusedLocation(location)
    }

    private val slopeCallback = object : VDRLocationPlugin.SlopeStatusCallBack {
        override fun onSlopeStatusChanged(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) {
            // Listeners receive the enum's ordinal, so reordering SlopeStatusEnum's constants
            // changes the numbers they see.
            vdrListeners.forEach { it.onStatusChanged(slopeStatus.ordinal) }
        }
    }

    fun addVdrLocationListener(listener: VdrLocationListener) {
        vdrListeners.add(listener)
    }

    override fun start() {
        // Returns at once while running is set, so a second start registers no second set of
        // plugin callbacks.
        if (running) return
        super.start()
        startVdr()
    }

    override fun startVdr() {
        val plugin = VDRLocationPlugin.getInstance()
        plugin.setLocationListener(pluginListener)
        plugin.setSlopeStatusCallBack(slopeCallback)
        plugin.start()
        // A false result is only logged; the plugin and GNSS measurements still start without
        // motion sensors.
        if (!LocationDataCenter.tryRegisterVdrListenerV3()) {
            com.didi.flp.utils.FlpLogger.log("[FLP] no motion sensors for the VDR engine")
        }
        LocationDataCenter.startGnssMeasurements()
    }

    override fun stop() {
        // Nothing is torn down while running is clear, which pairs with the guard in start.
        if (!running) return
        super.stop()
        LocationDataCenter.stopGnssMeasurements()
        val plugin = VDRLocationPlugin.getInstance()
        plugin.removeLocationListener(pluginListener)
        plugin.removeSlopeStatusCallBack(slopeCallback)
        plugin.stop()
    }

    override fun release() {
        super.release()
        VDRLocationPlugin.getInstance().destroy()
    }

    override fun feedData(data: ByteArray) {
        LocationDataCenter.sendVdrData(data)
    }

    /** The raw fix goes to the system-location cache; the engine gets it in the local datum. */
    override fun onGpsLocation(location: Location) {
        // A copy goes to the cache, so it is a separate Location object from the one passed on to
        // the engine and the NMEA parser.
        DIDISystemLocationMultiCache.getInstance().addLocation(Location(location))
        LocationDataCenter.dispatchLocation(location)
        nmeaParser.setLastLocation(location)
    }

    override fun onWifiLocation(didiWifiLocation: DidiWifiLocation) {
        LocationDataCenter.dispatchWifiLocation(didiWifiLocation)
    }

    override fun onLinkInfo(linkInfo: com.didi.vdr.entity.VDRLinkInfo) {
        super.onLinkInfo(linkInfo)
        // The single route id is both the only entry of the route list and the current route.
        LocationDataCenter.updateRoute(longArrayOf(linkInfo.routeId), linkInfo.routeId)
    }

    private fun onFusedLocation(fused: DLocation) {
        val location = Location(fused.provider).apply {
            longitude = fused.longitude
            latitude = fused.latitude
            accuracy = fused.accuracy
            speed = fused.speed
            bearing = fused.bearing
            time = fused.time
        }
        deliver(location)
        // deliver has already run; the VDR copy is built only when someone listens.
        if (vdrListeners.isEmpty()) return
        val vdrLocation = DidiVDRLocation().apply {
            longitude = fused.longitude
            latitude = fused.latitude
            accuracy = fused.accuracy
            speed = fused.speed
            bearing = fused.bearing
            time = fused.time
            source = fused.provider
        }
        vdrListeners.forEach { it.onLocation(vdrLocation) }
    }
}

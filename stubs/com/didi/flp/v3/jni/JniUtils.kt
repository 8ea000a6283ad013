package com.didi.flp.v3.jni

import android.location.Location
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

/**
 * Stand-in for the native VDR (dead-reckoning) engine, a JNI library that does not load in the
 * JVM. While started it fuses what the app feeds it and hands each result to NativeUtils:
 * - a GPS fix goes out as it is (tunnel status out; low confidence when its accuracy is worse
 *   than 30 m), and sets the heading and speed the engine carries on with;
 * - the gyroscope turns the heading (z rate over the sample interval); an orientation sample sets it;
 * - once the last fix is older than 3 s, each orientation sample gives a dead-reckoned location:
 *   the last fix moved along the heading at its speed for the time since (tunnel in, low confidence);
 * - a wifi location goes out when there is no fresh fix;
 * - GNSS measurements with a fix give a calibration result (heading offset against the fix's
 *   bearing), attached to the next location.
 * The mode, ephemeris path, order, stage, flag, routes, acceleration and raw data it is handed
 * steer nothing here, so they are taken and dropped.
 */
object JniUtils {
    const val GPS_LOST_MS = 3000L
    const val LOW_CONFIDENCE_ACCURACY = 30f
    private const val EARTH_RADIUS = 6378137.0

    @Volatile var isRunning = false; private set
    var heading = 0f; private set
    private var lastFix: Location? = null
    private var lastGyroSensorTime = 0L
    private var pendingCalInfo: DLocationExtraGNSSCalInfo? = null

    @JvmStatic
    fun initWrapper(mode: Int, debug: Boolean, isMinSystem: Boolean, useGnss: Boolean, fusionVersion: Int, is84: Boolean) {
    }

    @JvmStatic
    fun startVDR() {
        isRunning = true
    }

    @JvmStatic
    fun stopVDR() {
        isRunning = false
        lastFix = null
        lastGyroSensorTime = 0L
    }

    @JvmStatic
    fun setEphFilePath(path: String) {
    }

    @JvmStatic
    fun startOrder(orderStartFlag: Int, orderId: String) {
    }

    @JvmStatic
    fun setOrderStage(stage: Int) {
    }

    @JvmStatic
    fun setFlag(flag: Int) {
    }

    @JvmStatic
    fun sendRawData(data: ByteArray) {
    }

    @JvmStatic
    fun updateRoute(allRouteIds: LongArray?, currentRouteId: Long) {
    }

    @JvmStatic
    fun clearRoute() {
    }

    @JvmStatic
    fun updateAcceleration(values: FloatArray, timestamp: Long, sensorTime: Long) {
    }

    /** values[2] is the turn rate about the phone's z axis in rad/s; sensorTime in ns. */
    @JvmStatic
    fun updateGyroscope(values: FloatArray, timestamp: Long, sensorTime: Long) {
        if (lastGyroSensorTime != 0L && sensorTime > lastGyroSensorTime) {
            val seconds = (sensorTime - lastGyroSensorTime) / 1e9
            heading = normalize(heading - Math.toDegrees(values[2] * seconds).toFloat())
        }
        lastGyroSensorTime = sensorTime
    }

    @JvmStatic
    fun updateOrientation(azimuth: Float, pitch: Float, roll: Float, timestamp: Long) {
        heading = normalize(azimuth)
        val fix = lastFix ?: return
        if (!isRunning || timestamp - fix.time < GPS_LOST_MS) return
        val meters = fix.speed * (timestamp - fix.time) / 1000.0
        val moved = move(fix.longitude, fix.latitude, heading.toDouble(), meters)
        val loc = DLocation(moved[0], moved[1], fix.accuracy + (meters * 0.1).toFloat(), fix.speed, heading, timestamp, "vdr")
        emit(loc, slopeStatus = 1, lowConfidence = 1)
    }

    @JvmStatic
    fun updateLocation(location: Location) {
        if (!isRunning) return
        val fix = Location(location)
        lastFix = fix
        if (fix.hasBearing()) heading = normalize(fix.bearing)
        val loc = DLocation(fix.longitude, fix.latitude, fix.accuracy, fix.speed, heading, fix.time, "gps")
        emit(loc, slopeStatus = 0, lowConfidence = if (fix.accuracy > LOW_CONFIDENCE_ACCURACY) 1 else 0)
    }

    @JvmStatic
    fun updateWifiLocation(wifi: DidiWifiLocation) {
        if (!isRunning) return
        val fix = lastFix
        if (fix != null && wifi.time - fix.time < GPS_LOST_MS) return
        emit(DLocation(wifi.longitude, wifi.latitude, wifi.accuracy, 0f, heading, wifi.time, "wifi"), 0, 1)
    }

    @JvmStatic
    fun setGNSSMeasurements(measurements: String) {
        val fix = lastFix ?: return
        if (!isRunning || !fix.hasBearing()) return
        pendingCalInfo = DLocationExtraGNSSCalInfo(normalize(fix.bearing - heading), 1f)
    }

    private fun emit(loc: DLocation, slopeStatus: Int, lowConfidence: Int) {
        loc.putDLocationExtra(DLocationExtraVDRInfo(slopeStatus, lowConfidence))
        pendingCalInfo?.let { loc.putDLocationExtra(it) }
        pendingCalInfo = null
        NativeUtils.onFuseLocChanged(loc)
    }

    private fun normalize(degrees: Float): Float = ((degrees % 360f) + 360f) % 360f

    /** {lon, lat} of the point meters away along the bearing (degrees from north). */
    private fun move(lon: Double, lat: Double, bearing: Double, meters: Double): DoubleArray {
        val d = meters / EARTH_RADIUS
        val b = Math.toRadians(bearing)
        val lat1 = Math.toRadians(lat)
        val lon1 = Math.toRadians(lon)
        val lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(b))
        val lon2 = lon1 + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2))
        return doubleArrayOf(Math.toDegrees(lon2), Math.toDegrees(lat2))
    }
}

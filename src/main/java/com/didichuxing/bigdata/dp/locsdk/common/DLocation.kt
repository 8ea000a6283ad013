package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A location as the location SDK hands it on: position, accuracy, speed, bearing, time and
 * source, with extra records (such as [DLocationExtraVDRInfo]) keyed by their class name.
 */
class DLocation(
    var longitude: Double,
    var latitude: Double,
    var accuracy: Float = 0f,
    var speed: Float = 0f,
    var bearing: Float = 0f,
    var time: Long = 0L,
    var provider: String = "gps"
) {
    var dLocationExtraMap: MutableMap<String, Any?>? = null

    fun putDLocationExtra(extra: Any) {
        val map = dLocationExtraMap ?: HashMap<String, Any?>().also { dLocationExtraMap = it }
        map[extra.javaClass.name] = extra
    }

    fun <T> getDLocationExtra(type: Class<T>): T? {
        val value = dLocationExtraMap?.get(type.name)
        return if (type.isInstance(value)) type.cast(value) else null
    }

    override fun toString(): String =
        "DLocation{lon=$longitude, lat=$latitude, acc=$accuracy, spd=$speed, dir=$bearing, ts=$time, src=$provider}"
}

/** The VDR engine's state at a location: tunnel (slope) status 0 out / 1 in, low-confidence 0 / 1. */
class DLocationExtraVDRInfo(var slopeStatus: Int, var lowConfidenceStatus: Int)

/** The engine's GNSS calibration result at a location: the heading and speed offsets it found. */
class DLocationExtraGNSSCalInfo(var headingOffset: Float, var speedScale: Float)

interface DLocationListener {
    fun onLocationChanged(location: DLocation)
}

/** A wifi-based location: position and accuracy with the time it was taken. */
class DidiWifiLocation(var longitude: Double, var latitude: Double, var accuracy: Float, var time: Long)

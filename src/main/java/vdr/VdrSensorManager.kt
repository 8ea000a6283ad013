package vdr

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.util.AppContextHolder

/**
 * Registers the VDR engine's sensor listeners with the phone's motion sensors: accelerometer,
 * gyroscope and orientation, at game rate.
 */
class VdrSensorManager private constructor() {

    /** Throws IllegalStateException when the app has no context or the phone none of the sensors. */
    fun registerListener(listener: SensorEventListener) {
        val manager = sensorManager() ?: throw IllegalStateException("no sensor service")
        var registered = 0
        for (type in SENSOR_TYPES) {
            val sensor = manager.getDefaultSensor(type) ?: continue
            if (manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)) registered++
        }
        if (registered == 0) throw IllegalStateException("no motion sensor")
    }

    fun unregisterListener(listener: SensorEventListener) {
        sensorManager()?.unregisterListener(listener)
    }

    private fun sensorManager(): SensorManager? =
        AppContextHolder.getAppContext()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val SENSOR_TYPES = intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ORIENTATION)

        private val INSTANCE = VdrSensorManager()

        @JvmStatic
        fun getInstance(): VdrSensorManager = INSTANCE
    }
}

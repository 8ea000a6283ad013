package com.didi.flp.v3

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/** The sensor listener of the VDR engine: each sample goes to the engine on the VDR thread. */
fun vdrSensorListenerFactory(): SensorEventListener = VdrSensorListener(false)

/** The V3 listener: as [vdrSensorListenerFactory], with the gyroscope through GyroscopeUpdateTask. */
fun vdrSensorListenerV3Factory(): SensorEventListener = VdrSensorListener(true)

private class VdrSensorListener(private val v3: Boolean) : SensorEventListener {
    @Suppress("DEPRECATION")
    override fun onSensorChanged(event: SensorEvent) {
        val now = System.currentTimeMillis()
        val values = event.values.clone()
        val task = when (event.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> AccelerationTask(values, now, event.timestamp)
            Sensor.TYPE_GYROSCOPE ->
                if (v3) GyroscopeUpdateTask(values, now, event.timestamp) else GyroscopeTask(values, now, event.timestamp)
            Sensor.TYPE_ORIENTATION -> OrientationTask(values[0], values[1], values[2], now)
            else -> return
        }
        vdrThreadDispatcher().post(task)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

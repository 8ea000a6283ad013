/*
 * Fans out one registration with VdrSensorManager to many sensor listeners. The first addListener
 * registers this object, and later calls only join the set. Every sample and accuracy change is
 * then forwarded to each listener in the set.
 */
package com.didi.flp.v3

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import vdr.VdrSensorManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The V3 sensor side: one registration with the motion sensors (through VdrSensorManager), whose
 * samples go to every listener added.
 */
class VdrSensorManagerV3 private constructor() : SensorEventListener {
    private val listeners = CopyOnWriteArraySet<SensorEventListener>()

    fun registerListener(listener: SensorEventListener) = addListener(listener)

    @Synchronized
    fun addListener(listener: SensorEventListener) {
        // Registering only on the empty-to-non-empty step, inside the synchronized method, keeps
        // two first callers from both registering.
        if (listeners.isEmpty()) VdrSensorManager.getInstance().registerListener(this)
        listeners.add(listener)
    }

    override fun onSensorChanged(event: SensorEvent) {
        listeners.forEach { it.onSensorChanged(event) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        listeners.forEach { it.onAccuracyChanged(sensor, accuracy) }
    }

    companion object {
        private val INSTANCE = VdrSensorManagerV3()

        @JvmStatic
        fun getInstance(): VdrSensorManagerV3 = INSTANCE
    }
}

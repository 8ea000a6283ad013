/*
 * Carries one acceleration sample and its two timestamps into JniUtils.updateAcceleration when
 * run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class AccelerationTask(val values: FloatArray, val timestamp:Long, val sensorTime:Long): Runnable {
    override fun run() {
        JniUtils.updateAcceleration(values, timestamp, sensorTime)
    }
}

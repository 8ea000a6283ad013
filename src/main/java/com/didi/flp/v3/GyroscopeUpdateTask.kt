/*
 * Does the same hand-off as GyroscopeTask, passing values and both timestamps to
 * JniUtils.updateGyroscope.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeUpdateTask(val values:FloatArray, val timestamp: Long,val sensorTime: Long):Runnable {
    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, sensorTime)
    }
}

/*
 * Passes three orientation components and a timestamp to JniUtils.updateOrientation when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class OrientationTask(val x:Float, val y:Float, val z:Float, val timestamp: Long):Runnable{
    override fun run() {
        JniUtils.updateOrientation(x, y, z, timestamp)
    }
}

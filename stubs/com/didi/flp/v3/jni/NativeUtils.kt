package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/**
 * Stand-in for the VDR engine's native callback bridge (a JNI library that does not load in the
 * JVM): holds the listener the fused locations go to; the engine stand-in (JniUtils) calls it.
 */
object NativeUtils {

    interface FuseLocListener4Native {
        fun onFuseLocChanged(loc: DLocation?)
    }

    @Volatile
    private var fuseLocListener: FuseLocListener4Native? = null

    @JvmStatic
    fun setFuseLocNativeListener(listener: FuseLocListener4Native?) {
        fuseLocListener = listener
    }

    @JvmStatic
    fun onFuseLocChanged(loc: DLocation?) {
        fuseLocListener?.onFuseLocChanged(loc)
    }
}

package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * The fused-location log: lines go to the logger the provider was given
 * (FusionLocationProvider.setLogger), else to the location SDK's log.
 */
object FlpLogger {
    @Volatile
    @JvmStatic
    var logger: flp.FlpLogger? = null

    @JvmStatic
    fun log(msg: String) {
        logger?.log(msg) ?: LogHelper.log(msg)
    }
}

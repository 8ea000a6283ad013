package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.ApiLogManager

/**
 * Log of the trip recorder's set-up and cache.
 */
object AudioRecorderInitHelper {

    const val TAG = "AudioRecorder"

    fun log(msg: String) {
        ApiLogManager.getInstance().info(TAG, msg)
    }
}

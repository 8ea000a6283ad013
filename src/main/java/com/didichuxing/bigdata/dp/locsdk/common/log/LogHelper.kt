package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

/**
 * The location SDK's log: each line goes to the Android log under the tag "LocSDK".
 */
object LogHelper {
    const val TAG = "LocSDK"

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }
}

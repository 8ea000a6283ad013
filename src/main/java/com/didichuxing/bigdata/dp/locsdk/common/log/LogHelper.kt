package com.didichuxing.bigdata.dp.locsdk.common.log

import app.poi.LogUtil2

/**
 * The location SDK's log: each line goes to the Android log under the tag "LocSDK".
 */
object LogHelper {
    const val TAG = "LocSDK"

    @JvmStatic
    fun log(msg: String) {
        LogUtil2.info(TAG, msg)
    }
}

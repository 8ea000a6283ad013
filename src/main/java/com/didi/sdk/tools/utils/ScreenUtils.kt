package com.didi.sdk.tools.utils

import android.content.res.Resources

/**
 * 屏幕尺寸信息
 */
object ScreenUtils {

    class ScreenInfo(@JvmField val height: Int)

    /**
     * Read from the current display metrics at every call, so a rotation is seen.
     */
    @JvmStatic
    val screenInfo: ScreenInfo
        get() {
            return ScreenInfo(Resources.getSystem().displayMetrics.heightPixels)
        }
}

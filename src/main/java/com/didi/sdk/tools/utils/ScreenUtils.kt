package com.didi.sdk.tools.utils

import android.content.res.Resources

/**
 * 屏幕尺寸信息
 */
object ScreenUtils {

    class ScreenInfo(@JvmField val width: Int, @JvmField val height: Int, @JvmField val density: Float)

    /**
     * Read from the current display metrics at every call, so a rotation is seen.
     */
    @JvmStatic
    val screenInfo: ScreenInfo
        get() {
            val metrics = Resources.getSystem().displayMetrics
            return ScreenInfo(metrics.widthPixels, metrics.heightPixels, metrics.density)
        }
}

package com.didi.sdk.tools.utils

import uiutil.ClickThrottle

/**
 * 防连点：一秒内的重复点击被丢弃（见 [ClickThrottle]）
 */
object ClickUtil {

    @JvmStatic
    fun isFastClick(): Boolean = ClickThrottle.isFastClick()
}

package com.sdk.address.util

import com.didichuxing.omega.sdk.Omega
import model.CommuteInfoModel

/** The commute pages' events; home and work info are the commute times last loaded. */
object CommuteTracker {
    const val EVENT_PUSH_SWITCH = "commute_push_switch_ck"

    @JvmStatic
    fun getHomeInfo(): String = CommuteInfoModel.lastCommuteInfo?.toHomeTime ?: ""

    @JvmStatic
    fun getWorkInfo(): String = CommuteInfoModel.lastCommuteInfo?.toWorkTime ?: ""

    @JvmStatic
    fun trackPushSwitch(homeInfo: String, workInfo: String, pushSwitch: Int) {
        Omega.trackEvent(EVENT_PUSH_SWITCH, mapOf("home_info" to homeInfo, "work_info" to workInfo, "switch" to pushSwitch))
    }
}

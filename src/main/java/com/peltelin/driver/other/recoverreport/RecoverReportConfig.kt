package com.peltelin.driver.other.recoverreport

import com.didichuxing.apollo.sdk.Apollo

/**
 * Toggle of the kill-recovery report, with the alive-time write interval (s) as its parameter.
 */
object RecoverReportConfig {

    const val TOGGLE = "hh_driver_recover_report"

    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE).allow()

    @JvmStatic
    fun getInterval(): Int = Apollo.getToggle(TOGGLE).experiment?.getParam("interval", 0) ?: 0
}

/*
 * A single shared instance forwards each info map unchanged as one analytics event.
 */
package stats

import com.didichuxing.omega.sdk.Omega

/**
 * 工具模块的状态上报：作为一次 "tech_tools_stats" 事件交给统计 SDK
 */
class Stats private constructor() {

    fun report(info: Map<String, String>) {
        Omega.trackEvent(EVENT_ID, info)
    }

    companion object {
        const val EVENT_ID = "tech_tools_stats"

        @JvmField
        val instance = Stats()
    }
}

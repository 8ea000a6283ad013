/*
 * Passes maps of class coverage figures straight to the analytics SDK's event tracking.
 */
package app.stats

import com.didichuxing.omega.sdk.Omega

/**
 * 类覆盖率数据的上报：作为 [EVENT_ID] 事件交给统计 SDK
 */
object CoverageEventReporter : EventReporter {

    const val EVENT_ID = "tech_ability_coverage_class"

    /**
     * Java callers reach this statically, and the event key is fixed to EVENT_ID.
     */
    @JvmStatic
    fun report(info: Map<String, Any>) = report(EVENT_ID, info)

    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }
}

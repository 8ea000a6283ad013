/*
 * Sends tracking events through the shared ReportClient: report sends a fixed event name with a
 * scene number and an optional params string, and reportLogin sends a separate login event.
 */
package calnoto

import com.didi.sdk.business.api.ReportClient
import kotlin.jvm.JvmStatic

class CalnoTo {

    companion object {
        @JvmStatic
        fun report(scene: Int, params: String? = null) {
            ReportClient.getInstance().track(
                "tech_kickoff_report",
                mapOf("scene" to scene, "params" to params)
            )
        }

        @JvmStatic
        fun reportLogin() {
            ReportClient.getInstance().trackEvent("hh_driver_login_en")
        }
    }

}

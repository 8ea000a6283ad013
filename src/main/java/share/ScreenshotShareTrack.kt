/*
 * Reports screenshot-share card interactions as tracking events through BusinessApi. Each event
 * carries the page it happened on under the key "page", and the four methods differ only in the
 * event name they send.
 */
package share

import com.didi.sdk.business.api.BusinessApi
import kotlin.jvm.JvmStatic

class ScreenshotShareTrack {

    /**
     * Each method builds a fresh map and sends one event without keeping any state. A null page is
     * still put into the map as a null value, so the key is present either way.
     */
    companion object {

        @JvmStatic
        fun trackCardSwitch(page: String?) {
            val params = HashMap<String?, Any?>()
            params["page"] = page
            BusinessApi.getInstance()
                .trackEvent("kf_screenshot_share_card_sw", params)
        }

        @JvmStatic
        fun trackCardCancel(page: String?) {
            val params = HashMap<String?, Any?>()
            params["page"] = page
            BusinessApi.getInstance()
                .trackEvent("kf_screenshot_share_cancel_ck", params)
        }

        @JvmStatic
        fun trackMomentClick(page: String?) {
            val params = HashMap<String?, Any?>()
            params["page"] = page
            BusinessApi.getInstance()
                .trackEvent("kf_screenshot_share_moment_ck", params)
        }

        @JvmStatic
        fun trackWechatClick(page: String?) {
            val params = HashMap<String?, Any?>()
            params["page"] = page
            BusinessApi.getInstance()
                .trackEvent("kf_screenshot_share_wechat_ck", params)
        }
    }
}

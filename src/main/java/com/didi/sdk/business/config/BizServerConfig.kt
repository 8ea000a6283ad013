/*
 * Reads business settings from the cache handed to the base class, each getter mapping one fixed
 * key to a typed value. Interval getters take stored seconds and return milliseconds, using the
 * defaults in the companion object when a key has no stored value. getConfigValue looks up the key
 * directly and, if that yields nothing, falls back to a nested JSON object. The location upload
 * interval ignores the cache entirely.
 */
package com.didi.sdk.business.config

import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.reflect.TypeToken

abstract class BizServerConfig(cache: BizServerConfigCache) : AbsBizServerConfig(cache) {

    /**
     * Hidden only when the stored int equals 1; any other stored value keeps the entrance shown.
     */
    override fun isChangePasswordEntranceHidden(): Boolean =
        cache.getInt("hidden_changepassword_entrance") == HIDDEN_CHANGE_PASSWORD_ENTRANCE

    /**
     * The cached value is in seconds, so the default of 1800 becomes 1,800,000 ms.
     */
    override fun getPollingCheckInterval(): Long =
        cache.getLong("polling_check_config", REFRESH_INTERVAL) * 1000

    /**
     * With no stored value, the default of 60 s becomes 60,000 ms.
     */
    override fun getCheckOrderStatusInterval(): Long =
        cache.getLong("polling_check_order_status", DEFAULT_CHECK_ORDER_STATUS_TIME) * 1000

    // 位置上报间隔固定，不根据后端的配置变化
    override fun getLocUploadInterval(): Long =
        DEFAULT_LOC_UPLOAD_INTERVAL * 1000

    override fun getWechatId(): String? =
        cache.getString("wechat_id")

    override fun getPersonalDataUrl(): String? =
        cache.getString("personal_data_url")

    /**
     * The fallback equals the compared value, so this reports true unless the cache holds a value
     * other than 1.
     */
    override fun isListenCheckV2(): Boolean =
        cache.getIntValue("listen_check_v2", NEW_STATE_DETECT) == NEW_STATE_DETECT

    override fun getPersonalDataRuleUrl(): String? =
        cache.getString("personal_data_rule_url")

    override fun getPersonalShareUrl(): String? =
        cache.getString("personal_share_url")

    override fun getCardGradientStarColor(): String? =
        cache.getString("card_gradient_star_color")

    override fun getCardGradientEndColor(): String? =
        cache.getString("card_gradient_end_color")

    override fun getPayAccountCancellationUrl(): String? =
        cache.getString("payaccount_cancellation_url")

    override fun getVoiceEvidenceConf(): String? =
        cache.getString("voice_evidence_conf")

    override fun getEmergencyContactSettingUrl(): String? =
        cache.getString("emergency_contact_setting_url")

    override fun getAboutUsContactBrandUrl(): String? =
        cache.getString("about_us_contact_brand_url")

    override fun getAboutUsPublicSecurityRecordNumber(): String? =
        cache.getString("about_us_public_security_record_number")

    override fun getAboutUsIcpRecordNumberUrl(): String? =
        cache.getString("about_us_icp_record_number_url")

    override fun getAboutUsIcpRecordNumber(): String? =
        cache.getString("about_us_icp_record_number")

    override fun getChangePhoneAlertContent(): String? =
        cache.getString("change_phone_alert_content")

    override fun getServiceNumber(): String? =
        cache.getString("service_number")

    override fun getServiceLink(): String? =
        cache.getString("service_link")

    override fun getPersonMsgUrl(): String? =
        cache.getString("person_msg_url")

    /**
     * No default is passed here; the Int is widened to Long before multiplying, so a stored 30
     * gives 30,000 ms without Int overflow.
     */
    override fun getThermodynamicChartPollingInterval(): Long =
        cache.getInt("thermodynamic_chart_polling").toLong() * 1000

    override fun getVirtualBizType(): Int =
        cache.getInt("virtual_biz_type")

    override fun getAccountCancellationUrl(): String? =
        cache.getString("account_cancellation_url")

    override fun getDriverInfoUrl(): String? =
        cache.getString("driver_info_url")

    override fun <T> getAboutInfo(): List<T>? {
        return cache.getObject("", object : TypeToken<List<T>>() {}.type) as List<T>?
    }

    override fun getConfigValue(key: String): String? {
        val keyValue= cache.getString(key)
        // A non-empty direct value wins. Otherwise the key is looked up inside the "https_url"
        // object, and only a JSON string is returned there; numbers, booleans, nested objects or a
        // missing object all give null.
        return if(TextUtil.isEmpty(keyValue)) cache.getJsonObject("https_url")?.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.takeIf { it.isString }?.asString else keyValue
    }

    /**
     * Flag values compared against cache entries, plus interval defaults.
     */
    companion object {
        private const val NEW_STATE_DETECT = 1
        private const val HIDDEN_CHANGE_PASSWORD_ENTRANCE = 1

        // 以下间隔单位为秒
        private const val DEFAULT_CHECK_ORDER_STATUS_TIME = 60L
        /**
         * Fixed at 3 s, which becomes 3,000 ms in getLocUploadInterval.
         */
        private const val DEFAULT_LOC_UPLOAD_INTERVAL = 3L
        private const val REFRESH_INTERVAL = 1800L
    }
}

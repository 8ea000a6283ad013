/*
 * Contract for reading server-sent business settings: each subclass answers the getters from the
 * BizServerConfigCache it is built with. The String getters are nullable, so callers must handle a
 * missing value. getConfigValue reads a setting by its key.
 */
package com.didi.sdk.business.config

/**
 * 服务端业务配置的读取接口，值来自 [cache]
 */
abstract class AbsBizServerConfig(protected val cache: BizServerConfigCache) {

    abstract fun isChangePasswordEntranceHidden(): Boolean
    /**
     * The interval getters return a Long with no unit stated here, so callers must agree on the
     * unit with the subclass.
     */
    abstract fun getPollingCheckInterval(): Long
    abstract fun getCheckOrderStatusInterval(): Long
    abstract fun getLocUploadInterval(): Long
    abstract fun getWechatId(): String?
    abstract fun getPersonalDataUrl(): String?
    abstract fun isListenCheckV2(): Boolean
    abstract fun getPersonalDataRuleUrl(): String?
    abstract fun getPersonalShareUrl(): String?
    abstract fun getCardGradientStarColor(): String?
    abstract fun getCardGradientEndColor(): String?
    abstract fun getPayAccountCancellationUrl(): String?
    abstract fun getVoiceEvidenceConf(): String?
    abstract fun getEmergencyContactSettingUrl(): String?
    abstract fun getAboutUsContactBrandUrl(): String?
    abstract fun getAboutUsPublicSecurityRecordNumber(): String?
    abstract fun getAboutUsIcpRecordNumberUrl(): String?
    abstract fun getAboutUsIcpRecordNumber(): String?
    abstract fun getChangePhoneAlertContent(): String?
    abstract fun getServiceNumber(): String?
    abstract fun getServiceLink(): String?
    abstract fun getPersonMsgUrl(): String?
    abstract fun getThermodynamicChartPollingInterval(): Long
    /**
     * The return type is a non-nullable Int, so a subclass must supply a value even when the cache
     * holds none.
     */
    abstract fun getVirtualBizType(): Int
    abstract fun getAccountCancellationUrl(): String?
    abstract fun getDriverInfoUrl(): String?
    abstract fun <T> getAboutInfo(): List<T>?
    abstract fun getConfigValue(key: String): String?
}

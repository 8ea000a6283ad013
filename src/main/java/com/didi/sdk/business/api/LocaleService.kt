/*
 * Converts the app's current locale to a BCP 47 tag on every call; nothing is cached.
 */
package com.didi.sdk.business.api

/**
 * 当前语言：应用配置的语言标签，如 "zh-CN"
 */
class LocaleService private constructor() {

    fun getLanguage(): String? = BusinessApi.getInstance().currentLocale().toLanguageTag()

    companion object {
        private val INSTANCE = LocaleService()

        @JvmStatic
        fun getInstance(): LocaleService = INSTANCE
    }
}

package com.didi.sdk.business.api

import java.util.Locale

/** The locale the app's requests are made in: the app's current one ([BusinessApi.currentLocale]). */
object LocaleProvider {
    @JvmStatic
    fun locale(): Locale = BusinessApi.getInstance().currentLocale()
}

package com.didi.sdk.business.api

import java.util.Locale

/** The locale the app's requests are made in: the phone's. */
object LocaleProvider {
    @JvmStatic
    fun locale(): Locale = Locale.getDefault()
}

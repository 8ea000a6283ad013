package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LoginApi
import java.util.Locale

/** What the push module takes from the rest of the app: city, country, login state, logging. */
object SpiDepsApi {

    @JvmStatic
    fun getCityId(): Int = LocationProvider.getInstance().cityId

    @JvmStatic
    fun getCountry(): String? = Locale.getDefault().country.ifEmpty { null }

    /** The push SDK's 8-byte little-endian sequence as big-endian bytes (for BigInteger). */
    @JvmStatic
    fun formatBytes(bytes: ByteArray): ByteArray = bytes.reversedArray()

    @JvmStatic
    fun addLoginListener(listener: LoginApi.LoginListener) = LoginApi.getInstance().addLoginListener(listener)

    @JvmStatic
    fun removeLoginListener(listener: LoginApi.LoginListener) = LoginApi.getInstance().removeLoginListener(listener)

    @JvmStatic
    fun isDebug(): Boolean = AppEnvironment.getInstance().isDebuggable

    @JvmStatic
    fun isLoggedIn(): Boolean = LoginApi.getInstance().isLoggedIn()

    @JvmStatic
    fun log(tag: String, msg: String) = ApiLogManager.getInstance().log(tag, msg)
}

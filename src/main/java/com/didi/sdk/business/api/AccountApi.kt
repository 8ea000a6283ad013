package com.didi.sdk.business.api

/** The driver's account: its uid while logged in (the sign-in store, through LoginApi). */
object AccountApi {
    @JvmStatic
    fun getInstance(): AccountApi = this

    fun getUid(): String? = LoginApi.getInstance().getUid()
}

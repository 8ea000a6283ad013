package com.didi.sdk.foundation.map.poi

import app.poi.UserInfoProvider
import com.didi.unifylogin.api.OneLoginFacade

/** The signed-in driver as the POI pages see them: the sign-in token (no uid or phone without sign-in). */
class PoiUserInfoCallbackImpl : UserInfoProvider {
    override fun getToken(): String? = OneLoginFacade.sixtyninegffzhorh().token

    override fun getUid(): String? = null

    override fun getPhone(): String? = null
}

package com.didi.sdk.foundation.map.poi

import app.poi.UserInfoProvider
import com.didi.unifylogin.api.OneLoginFacade

/** The signed-in driver as the POI pages see them: the sign-in store's token, uid and phone. */
class PoiUserInfoCallbackImpl : UserInfoProvider {
    override fun getToken(): String? = OneLoginFacade.getStore().token

    override fun getUid(): String? = OneLoginFacade.getStore().uid

    override fun getPhone(): String? = OneLoginFacade.getStore().phone
}

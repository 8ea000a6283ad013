package com.didi.sdk.business.api

import com.didi.unifylogin.api.OneLoginFacade
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The driver's login state for the business modules: logged in with a uid once the sign-in
 * reports it (setLoggedIn), or while the sign-in store holds a token; listeners hear each change.
 */
class LoginApi private constructor() {

    fun interface LoginListener {
        fun onLoginStateChanged(isLogin: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<LoginListener>()

    @Volatile
    private var uid: String? = null

    fun isLoggedIn(): Boolean = uid != null || OneLoginFacade.sixtyninegffzhorh().token != null

    fun getUid(): String? = uid

    /** The sign-in's report: logged in as uid, or logged out (null). */
    fun setLoggedIn(uid: String?) {
        this.uid = uid
        listeners.forEach { it.onLoginStateChanged(uid != null) }
    }

    fun addLoginListener(listener: LoginListener) {
        listeners.add(listener)
    }

    fun removeLoginListener(listener: LoginListener) {
        listeners.remove(listener)
    }

    companion object {
        private val INSTANCE = LoginApi()

        @JvmStatic
        fun getInstance(): LoginApi = INSTANCE
    }
}

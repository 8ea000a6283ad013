package com.didi.sdk.business.api

import com.didi.unifylogin.api.OneLoginFacade
import com.didi.unifylogin.listener.ListenerManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The driver's login state for the business modules, as the sign-in SDK holds it: logged in while
 * its store holds a token, with the store's uid. It hears the SDK's login and log-out listeners
 * and tells its own listeners of each change.
 */
class LoginApi private constructor() {

    fun interface LoginListener {
        fun onLoginStateChanged(isLogin: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<LoginListener>()

    init {
        ListenerManager.addLoginListener { notifyListeners(true) }
        ListenerManager.addLoginOutListener { notifyListeners(false) }
    }

    fun isLoggedIn(): Boolean = OneLoginFacade.getStore().token != null

    fun getUid(): String? = OneLoginFacade.getStore().uid

    private fun notifyListeners(isLogin: Boolean) {
        listeners.forEach { it.onLoginStateChanged(isLogin) }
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

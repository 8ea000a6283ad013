package com.didi.sdk.business.api

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.util.AppContextHolder

/** The same toast facade, under the name the carpool callbacks use. */
typealias ToastHelper = ToastApi

/**
 * Short toasts of the app, shown on the main thread; an empty text shows nothing.
 */
class ToastApi private constructor() {

    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) return
        val context = AppContextHolder.getAppContext() ?: return
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }

    fun show(text: String?) = showToast(text)

    companion object {
        private val INSTANCE = ToastApi()

        @JvmStatic
        fun getInstance(): ToastApi = INSTANCE

        @JvmStatic
        fun instance(): ToastApi = INSTANCE
    }
}

/*
 * Shows short toasts from any thread. ToastApi, ToastHelper, getInstance() and instance() all
 * reach the one singleton.
 */
package com.didi.sdk.business.api

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.util.AppContextHolder

/** The same toast facade, under the names the order and carpool callers use. */
typealias ToastApi = ToastServiceManager
typealias ToastHelper = ToastServiceManager

/**
 * 轻提示：在应用上下文上弹出短 Toast，空文本不弹；不在主线程时交给主线程
 */
class ToastServiceManager private constructor() {

    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) return
        val context = AppContextHolder.getAppContext() ?: return
        val show = Runnable { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        // Toasts must be made on the main thread, so a call from another thread posts the work to
        // a main-looper handler instead of running it in place.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }

    fun show(text: String?) = showToast(text)

    companion object {
        private val INSTANCE = ToastServiceManager()

        @JvmStatic
        fun getInstance(): ToastServiceManager = INSTANCE

        @JvmStatic
        fun instance(): ToastServiceManager = INSTANCE
    }
}

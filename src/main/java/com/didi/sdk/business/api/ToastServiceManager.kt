package com.didi.sdk.business.api

import android.widget.Toast

/**
 * 轻提示：在应用上下文上弹出短 Toast，空文本不弹
 */
class ToastServiceManager private constructor() {

    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(AppContextService.getInstance().appContext, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val INSTANCE = ToastServiceManager()

        @JvmStatic
        fun getInstance(): ToastServiceManager = INSTANCE
    }
}

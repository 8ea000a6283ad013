package com.didi.sdk.util

import android.content.Context
import com.didi.sdk.business.api.ToastServiceManager

/** Toasts by string resource for the address pages; the app's [ToastServiceManager] shows them. */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        ToastServiceManager.getInstance().showToast(context.getString(resId))
    }
}

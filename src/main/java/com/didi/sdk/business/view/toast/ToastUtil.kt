/*
 * Shows a toast from a string resource, resolved with the app context from AppContextService.
 */
package com.didi.sdk.business.view.toast

import androidx.annotation.StringRes
import com.didi.sdk.business.api.AppContextService
import com.didi.sdk.business.api.ToastServiceManager

/**
 * 轻提示：按字符串资源弹出
 */
object ToastUtil {

    @JvmStatic
    fun o(@StringRes resId: Int) {
        ToastServiceManager.getInstance().showToast(AppContextService.getInstance().appContext.getString(resId))
    }
}

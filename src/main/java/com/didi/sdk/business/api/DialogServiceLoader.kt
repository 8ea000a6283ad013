package com.didi.sdk.business.api

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** Shows a dialog info as the app's dialog service (DialogService) makes it, over the given activity. */
class DialogServiceLoader private constructor() {

    fun showDialog(context: Context, info: DialogServiceProvider.DialogInfo) {
        val activity = context as? FragmentActivity
        if (activity == null) {
            ApiLogManager.getInstance().e("DialogServiceLoader", "no activity to show \"${info.title}\" on")
            return
        }
        DialogService.getInstance().createDialog(activity, info)?.show(activity.supportFragmentManager, "dialog_service")
    }

    companion object {
        private val INSTANCE = DialogServiceLoader()

        @JvmStatic
        fun getInstance(): DialogServiceLoader = INSTANCE
    }
}

package com.didi.sdk.business.api

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

/**
 * The app's [DialogServiceProvider]: makes the common dialog for an info and tells the
 * listeners registered with [ListenerService].
 */
class DialogService private constructor() : DialogServiceProvider {

    override fun createDialog(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? {
        val dialog = HHDialogFragment(dialogInfo)
        ListenerService.getInstance().dispatchCreated(dialogInfo, dialog)
        return dialog
    }

    companion object {
        private val INSTANCE = DialogService()

        @JvmStatic
        fun getInstance(): DialogService = INSTANCE
    }
}

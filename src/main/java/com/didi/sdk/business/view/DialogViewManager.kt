package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the app's pop-up dialogs, each under a tag of its priority. */
class DialogViewManager private constructor() {

    fun show(fragmentManager: FragmentManager, dialog: DialogFragment, priority: Int) {
        dialog.show(fragmentManager, "dialog_view_$priority")
    }

    companion object {
        private val INSTANCE = DialogViewManager()

        @JvmStatic
        fun getInstance(): DialogViewManager = INSTANCE
    }
}

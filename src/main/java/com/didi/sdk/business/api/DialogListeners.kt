package com.didi.sdk.business.api

import androidx.fragment.app.DialogFragment

/**
 * 弹窗监听
 */
class DialogListeners {

    /**
     * Told of each dialog [DialogService] creates.
     */
    fun interface Listener {
        fun onDialogCreated(dialogInfo: DialogServiceProvider.DialogInfo, dialog: DialogFragment)
    }
}

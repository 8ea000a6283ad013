/*
 * Keeps dialog-created listeners in a copy-on-write list, so registration can happen during
 * dispatch. Adding the same listener twice has no effect, and nothing here removes one.
 */
package com.didi.sdk.business.api

import androidx.fragment.app.DialogFragment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 弹窗监听的登记处
 */
class ListenerService private constructor() {

    private val listeners = CopyOnWriteArrayList<DialogListeners.Listener>()

    fun registerListener(listener: DialogListeners.Listener) {
        listeners.addIfAbsent(listener)
    }

    /**
     * Listeners run in registration order on the caller's thread; one that throws stops the rest
     * from being told.
     */
    internal fun dispatchCreated(dialogInfo: DialogServiceProvider.DialogInfo, dialog: DialogFragment) {
        for (listener in listeners) {
            listener.onDialogCreated(dialogInfo, dialog)
        }
    }

    companion object {
        private val INSTANCE = ListenerService()

        @JvmStatic
        fun getInstance(): ListenerService = INSTANCE
    }
}

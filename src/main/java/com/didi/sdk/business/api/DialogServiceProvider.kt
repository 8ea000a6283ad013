package com.didi.sdk.business.api

import android.app.Dialog
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

/**
 * 弹窗服务：按弹窗信息创建弹窗
 */
interface DialogServiceProvider {

    /**
     * Null when no dialog can be made for the info.
     */
    fun createDialog(context: Context, dialogInfo: DialogInfo): DialogFragment?

    /**
     * A dialog its owner shows and dismisses (e.g. the loading dialog).
     */
    interface DialogProvider {
        fun show(): Dialog?

        fun show(timeout: Long): Dialog?

        fun show(msg: String?): Dialog?

        fun dismiss()

        fun isShowing(): Boolean

        fun getInstance(): Dialog?
    }

    /**
     * What a dialog shows: an optional icon, a title, a content text and buttons.
     */
    open class DialogInfo @JvmOverloads constructor(
        var title: CharSequence? = null,
        var content: CharSequence? = null,
        @DrawableRes var iconResId: Int = 0
    ) {
        /** The dialog's buttons, in order. */
        var button: List<DialogButtonInfo>? = null

        /** One button: its text, whether it is the highlighted one, and its type (what it does). */
        class DialogButtonInfo {
            var text: String? = null
            var is_highlight: Boolean = false
            var type: Int = 0
        }
    }
}

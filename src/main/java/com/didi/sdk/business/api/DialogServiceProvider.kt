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
     * A dialog's button taps: confirm goes to [onPositive], cancel to [onNegative], each with the
     * button's text. [onPositive] hands on to [onButtonClick] unless overridden.
     */
    interface DialogCallback<T> {
        fun onPositive(buttonName: String?, buttonArg: T?, id: String?) {
            onButtonClick(buttonName, buttonArg, id)
        }

        fun onNegative(buttonName: String?, buttonArg: T?, id: String?) {}

        fun onButtonClick(buttonName: String?, buttonArg: T?, id: String?) {}
    }

    /** A callback that does nothing on either button; subclasses override what they need. */
    open class SimpleDialogCallback<T> : DialogCallback<T> {
        override fun onPositive(buttonName: String?, buttonArg: T?, id: String?) {}

        override fun onNegative(buttonName: String?, buttonArg: T?, id: String?) {}
    }

    /** A tap on an action of a dialog's view: which button, its scheme, and the dialog's key. */
    interface ActionListener {
        fun onAction(buttonType: Int, schemeType: Int, key: String?)
    }

    /**
     * What a dialog shows: an optional icon, a title, a content text and its buttons.
     */
    open class DialogInfo @JvmOverloads constructor(
        var title: CharSequence? = null,
        var content: CharSequence? = null,
        @DrawableRes var iconResId: Int = 0
    ) {
        @JvmField
        var button: MutableList<DialogButtonInfo> = ArrayList()

        class Builder {
            private val info = DialogInfo()

            fun setTitle(title: String?) = apply { info.title = title }

            fun setContent(content: String?) = apply { info.content = content }

            fun addButton(button: DialogButtonInfo) = apply { info.button.add(button) }

            fun build(): DialogInfo = info
        }

        /** One button: its text, whether it is highlighted, its type (1 confirm, 2 cancel) and the page it opens. */
        class DialogButtonInfo {
            @JvmField
            var text: String? = null
            @JvmField
            var is_highlight: Boolean = false
            @JvmField
            var type: Int = TYPE_CONFIRM
            @JvmField
            var url: String? = null

            class Builder {
                private val button = DialogButtonInfo()

                fun setType(type: Int) = apply { button.type = type }

                fun setText(text: String?) = apply { button.text = text }

                fun setHighlight(highlight: Boolean) = apply { button.is_highlight = highlight }

                fun build(): DialogButtonInfo = button
            }

            companion object {
                const val TYPE_CONFIRM = 1
                const val TYPE_CANCEL = 2
            }
        }
    }
}

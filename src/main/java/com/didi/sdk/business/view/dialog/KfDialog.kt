/*
 * A plain dialog built in code: title and content text above a row of cancel and confirm buttons
 * that split the width equally. setTexts fills all four parts and hides any part whose text is
 * null or empty. The buttons only forward clicks to the listener, which must call dismiss itself
 * to close the dialog.
 */
package com.didi.sdk.business.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 通用对话框：标题、内容与取消/确认两个按钮；没有文字的部分不显示。按钮交给
 * [OnButtonClickListener]，由它决定是否关闭（本对话框即是它的 [DialogHandle]）
 */
open class KfDialog(context: Context) : Dialog(context), DialogHandle {

    interface OnButtonClickListener {
        fun cancel()

        fun onConfirm()
    }

    val titleView = TextView(context)
    val contentView = TextView(context)
    val cancelButton = Button(context)
    val confirmButton = Button(context)

    var listener: OnButtonClickListener? = null

    /**
     * The listener is read at click time, so it can be set or swapped after construction.
     */
    init {
        cancelButton.setOnClickListener { listener?.cancel() }
        confirmButton.setOnClickListener { listener?.onConfirm() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts 16dp to pixels; for example, a density of 2.0 gives 32.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val buttons = LinearLayout(context).apply {
            addView(cancelButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(confirmButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(titleView)
            addView(contentView)
            addView(buttons)
        })
    }

    /**
     * Returns this so the call can be chained with show(). The views exist from construction, so
     * this may be called before onCreate.
     */
    fun setTexts(title: CharSequence?, content: CharSequence?, cancel: CharSequence?, confirm: CharSequence?): KfDialog {
        show(titleView, title)
        show(contentView, content)
        show(cancelButton, cancel)
        show(confirmButton, confirm)
        return this
    }

    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

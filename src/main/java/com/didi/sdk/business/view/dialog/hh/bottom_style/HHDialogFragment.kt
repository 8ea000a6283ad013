package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 通用弹窗：图标、标题、内容。子类通过 [iconView] / [titleView] 调整各部分
 */
open class HHDialogFragment(protected val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {

    /** The system re-creates a shown dialog through this after a rotation or restore. */
    constructor() : this(DialogServiceProvider.DialogInfo())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created dialog has lost its info, so it closes instead of showing empty.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.hh_dialog_fragment_bottom_style, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView()
        titleView()
        view.findViewById<TextView>(R.id.hh_dialog_content)?.let {
            it.text = dialogInfo.content
            it.visibility = if (dialogInfo.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<LinearLayout>(R.id.hh_dialog_buttons)?.let { row ->
            dialogInfo.button.forEach { info ->
                row.addView(KfTextView(row.context).apply {
                    text = info.text
                    setPadding(24, 16, 24, 16)
                    setTypeface(typeface, if (info.is_highlight) Typeface.BOLD else Typeface.NORMAL)
                    setOnClickListener { dismiss() }
                })
            }
        }
    }

    /**
     * The icon, bound to the info's icon (hidden when it has none); null before the view exists.
     */
    open fun iconView(): ImageView? {
        val icon = view?.findViewById<ImageView>(R.id.hh_dialog_icon) ?: return null
        if (dialogInfo.iconResId != 0) {
            icon.setImageResource(dialogInfo.iconResId)
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
        return icon
    }

    /**
     * The title, bound to the info's title; null before the view exists.
     */
    open fun titleView(): KfTextView? {
        val title = view?.findViewById<KfTextView>(R.id.hh_dialog_title) ?: return null
        title.text = dialogInfo.title
        return title
    }
}

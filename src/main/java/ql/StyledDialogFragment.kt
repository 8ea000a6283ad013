/*
 * Subclasses HHDialogFragment to enlarge the dialog's icon and title: each override takes the view
 * the parent returns, changes it only when it is non-null, and hands back the same instance.
 */
package ql

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.tools.utils.ktx.getDimenPixelSize
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 放大图标尺寸与标题字号的对话框
 */
class StyledDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {

    /**
     * Builds the dialog from a default DialogInfo when no info is given.
     */
    constructor() : this(DialogServiceProvider.DialogInfo())

    override fun iconView(): ImageView? {
        val iconView = super.iconView()
        if (iconView != null) {
            val lp = iconView.layoutParams
            // Width and height come from one dimension resource, so the icon stays square.
            lp.height = R.dimen._150_dp.getDimenPixelSize()
            lp.width = R.dimen._150_dp.getDimenPixelSize()
            iconView.layoutParams = lp
        }
        return iconView
    }

    override fun titleView(): KfTextView? {
        val titleView = super.titleView()
        if (titleView != null) {
            //标题
            titleView.setTextSize(18f)
        }
        return titleView
    }
}

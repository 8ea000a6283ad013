/*
 * Base for anchored popup tips in which subclasses supply the layout, offsets, text formatting and
 * outside-touch behaviour. The base inflates one view at construction and shares it across every
 * popup it shows. show builds a wrap-content window under the anchor and keeps it, and
 * dismissIfShowing closes it and drops the reference.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

abstract class CommonPopWindow(val context: Context) {

    protected var mPopupWindow: PopupWindow? = null

    /**
     * getLayoutId runs during base construction, before subclass fields are set, so it must not
     * read subclass state.
     */
    @SuppressLint("InflateParams")
    val mView: View = LayoutInflater.from(context).inflate(getLayoutId(), null)

    fun setTipsText(text: String) {
        // The layout must contain pay_tips_text.
        val textView = mView.findViewById<TextView>(R.id.pay_tips_text)
        textView.text = formatText(text)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getXOffset(anchor: View): Int

    abstract fun getYOffset(anchor: View): Int

    fun setCloseListenerChecked(listener: () -> Unit) {
        this.mCloseListener = listener
    }

    protected var mCloseListener: (() -> Unit)? = null

    abstract fun formatText(text: String): CharSequence

    abstract fun isOutsideTouchable(): Boolean

    fun show(anchor: View): PopupWindow {

        // A window that is still visible is returned as is, so repeat calls do not stack popups.
        if (mPopupWindow?.isShowing == true) {
            return mPopupWindow!!
        }

        val popupWindow = PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow.setBackgroundDrawable(ColorDrawable())      // 不写点击外部无反应
        popupWindow.isOutsideTouchable = isOutsideTouchable()
        popupWindow.isTouchable = true
        // Not focusable, so the screen underneath keeps key focus.
        popupWindow.isFocusable = false

        popupWindow.showAsDropDown(anchor, getXOffset(anchor), getYOffset(anchor))
        this.mPopupWindow = popupWindow

        return popupWindow
    }

    fun setViewVisible(isShow: Boolean) {
        mView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The reference is kept, but once the window is hidden, isShowing is false and the next show
     * builds a new window.
     */
    fun dismiss() {
        mPopupWindow?.dismiss()
    }

    fun dismissIfShowing() {
        if (mPopupWindow?.isShowing == true) {
            mPopupWindow?.dismiss()
            mPopupWindow = null
        }
    }
}

package com.didi.sdk.business.api

import android.app.Activity
import com.didi.sdk.business.view.dialog.KfDialog

/**
 * 对话框服务：按 [DialogServiceProvider.DialogInfo] 显示带按钮的对话框，以及全局唯一的等待框
 */
class DialogServiceManager private constructor() {

    /**
     * Shows the info's title, content and buttons (type 2: cancel, else confirm) on [activity].
     * A confirm tap goes to callback.onPositive, a cancel tap to onNegative, each with the
     * button's text; either closes the dialog. Null when there is no activity to show on.
     */
    fun showDialog(activity: Activity?, info: DialogServiceProvider.DialogInfo,
                   callback: DialogServiceProvider.DialogCallback<Any>?): KfDialog? {
        if (activity == null || activity.isFinishing) return null
        val cancel = info.button.firstOrNull { it.type == DialogServiceProvider.DialogInfo.DialogButtonInfo.TYPE_CANCEL }
        val confirm = info.button.firstOrNull { it.type != DialogServiceProvider.DialogInfo.DialogButtonInfo.TYPE_CANCEL }
        val dialog = KfDialog(activity).setTexts(info.title, info.content, cancel?.text, confirm?.text)
        dialog.listener = object : KfDialog.OnButtonClickListener {
            override fun cancel() {
                dialog.dismiss()
                callback?.onNegative(cancel?.text, null, null)
            }

            override fun onConfirm() {
                dialog.dismiss()
                callback?.onPositive(confirm?.text, null, null)
            }
        }
        dialog.show()
        return dialog
    }

    /** Shows the app's one waiting dialog ([LoadingApi]) on the current activity; nothing when there is none. */
    fun showWaitingDialog() = LoadingApi.getInstance().showLoading()

    fun dismissWaitingDialog() = LoadingApi.getInstance().hideLoading()

    companion object {
        private val INSTANCE = DialogServiceManager()

        @JvmStatic
        fun getInstance(): DialogServiceManager = INSTANCE
    }
}

package com.didi.sdk.business.api

import business.dialog.LoadingDialog

/** The same loading facade, under the name the carpool callbacks use. */
typealias LoadingDialogHelper = LoadingApi

/**
 * The one loading dialog of the app, shown over the top activity.
 */
class LoadingApi private constructor() {

    private var dialog: LoadingDialog? = null

    fun showLoading() {
        val activity = ActivityProvider.getInstance().getCurrentActivity() ?: return
        hideLoading()
        dialog = LoadingDialog.create(activity, null, true, true, null).also { it.show() }
    }

    fun hideLoading() {
        dialog?.dismiss()
        dialog = null
    }

    fun isShowing(): Boolean = dialog?.isShowing() == true

    fun dismiss() = hideLoading()

    companion object {
        private val INSTANCE = LoadingApi()

        @JvmStatic
        fun getInstance(): LoadingApi = INSTANCE

        @JvmStatic
        fun instance(): LoadingApi = INSTANCE
    }
}

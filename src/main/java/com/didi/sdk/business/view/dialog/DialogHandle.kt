/*
 * Lets button listeners close their dialog through dismiss() alone.
 */
package com.didi.sdk.business.view.dialog

/**
 * 对话框的关闭句柄，交给按钮监听者
 */
interface DialogHandle {
    fun dismiss()
}

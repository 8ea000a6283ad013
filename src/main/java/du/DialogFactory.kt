/*
 * Creates a CustomDialog for a Context, given a dimEnable flag.
 */
package du

import android.content.Context

/**
 * 对话框工厂
 */
open interface DialogFactory {
    fun create(context: Context, dimEnable: Boolean): CustomDialog
}

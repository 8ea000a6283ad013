package du

import android.content.Context

/**
 * The factory a loading dialog uses when the caller gives none: a plain [CustomDialog].
 */
class DefaultDialogFactory : DialogFactory {
    override fun create(context: Context, dimEnable: Boolean): CustomDialog = CustomDialog(context, dimEnable)
}

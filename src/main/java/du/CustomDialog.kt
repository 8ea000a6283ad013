/*
 * A loading dialog: the loading layout with one line of message text, optionally without the
 * dimmed background. The message is stored in a field and also written straight to the view, so it
 * shows whether setMessage comes before or after the dialog is created. create builds the dialog
 * through a factory and applies the message and cancel settings in one place.
 */
package du

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.didi.sdk.tools.widgets.R

/**
 * 加载对话框：转圈与一行提示文字
 */
open class CustomDialog(context: Context, private val dimEnable: Boolean) : Dialog(context) {

    /**
     * Kept so onCreate can apply a message set before the layout existed.
     */
    private var message: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kf_layout_loading_dialog)
        if (!dimEnable) {
            // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        findViewById<TextView>(R.id.kf_loading_message)?.text = message
    }

    /**
     * Kept for a dialog not yet created, shown at once on one already shown.
     */
    fun setMessage(msg: CharSequence?) {
        message = msg
        // Before onCreate sets the layout the lookup returns null and ?. skips it; the field above
        // carries the text instead.
        findViewById<TextView>(R.id.kf_loading_message)?.text = msg
    }

    fun isLoadingShowing(): Boolean = isShowing

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            msg: CharSequence?,
            cancelable: Boolean,
            dimEnable: Boolean,
            factory: DialogFactory
        ): CustomDialog {
            // The factory decides the CustomDialog subclass; the settings below apply to whichever
            // it returns.
            val dialog = factory.create(context, dimEnable)
            dialog.setMessage(msg)
            dialog.setCancelable(cancelable)
            // Outside touches never cancel, even when cancelable is true; only back can.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
    }
}

/*
 * Shows a CommonDialog built through its Builder, which writes into one fragment's fields;
 * onCreateDialog turns those fields into an AlertDialog. The click listeners, set once the dialog
 * shows, replace AlertDialog's own button handling, so a button with an action leaves the dialog
 * open until that action dismisses it.
 */
package com.didi.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/** A title, a message and two buttons; each button's action gets the dialog and the button. */
class CommonDialog : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    private var negativeText: String? = null
    private var positiveText: String? = null
    private var negativeAction: ((CommonDialog, View) -> Unit)? = null
    private var positiveAction: ((CommonDialog, View) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton(negativeText, null)
            .setPositiveButton(positiveText, null)
            .create()
        // The buttons can be looked up only once the dialog is shown, so they are bound here
        // rather than right after create.
        dialog.setOnShowListener {
            bind(dialog, DialogInterface.BUTTON_NEGATIVE, negativeAction)
            bind(dialog, DialogInterface.BUTTON_POSITIVE, positiveAction)
        }
        return dialog
    }

    private fun bind(dialog: AlertDialog, which: Int, action: ((CommonDialog, View) -> Unit)?) {
        val button = dialog.getButton(which) ?: return
        // invoke returns Unit, never null, so dismiss runs only when no action was set.
        button.setOnClickListener { action?.invoke(this, it) ?: dismiss() }
    }

    class Builder(private val context: Context) {
        /**
         * Every setter writes into this one fragment and create returns it, so repeated create
         * calls give the same instance.
         */
        private val dialog = CommonDialog()

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setContent(content: String) = apply { dialog.content = content }

        fun setNegativeButton(text: String, action: (CommonDialog, View) -> Unit) = apply {
            dialog.negativeText = text
            dialog.negativeAction = action
        }

        /**
         * Unlike the negative button, the positive text is a string resource, resolved with the
         * builder's context.
         */
        fun setPositiveButton(textId: Int, action: (CommonDialog, View) -> Unit) = apply {
            dialog.positiveText = context.getString(textId)
            dialog.positiveAction = action
        }

        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }

        fun create(): CommonDialog = dialog
    }
}

/*
 * The Builder fills one dialog's two string resource ids and its listener before it is shown.
 * onCreateDialog turns the ids into texts for an AlertDialog item list and routes the tapped
 * position to the listener.
 */
package itemmenu

import android.app.Dialog
import android.os.Bundle
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A two-item menu (such as revise / delete). */
class ItemMenuDialog : DialogFragment() {

    interface Listener {
        fun onFirstItemClick(dialog: DialogFragment)
        fun onSecondItemClick(dialog: DialogFragment)
    }

    private var firstItem = 0
    private var secondItem = 0
    private var listener: Listener? = null

    /**
     * Restores the ids written by onSaveInstanceState, and a missing key keeps the current value.
     * Both ids must be real string resources, because getString throws for an unset 0.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            firstItem = savedInstanceState.getInt("firstItem", firstItem)
            secondItem = savedInstanceState.getInt("secondItem", secondItem)
        }
        val items = arrayOf<CharSequence>(getString(firstItem), getString(secondItem))
        // Position 0 calls onFirstItemClick, and any other position calls onSecondItemClick.
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                if (which == 0) listener?.onFirstItemClick(this) else listener?.onSecondItemClick(this)
            }
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("firstItem", firstItem)
        outState.putInt("secondItem", secondItem)
    }

    /**
     * Each Builder holds one dialog and create returns that same instance, so each Builder yields
     * a single dialog.
     */
    class Builder {
        private val dialog = ItemMenuDialog()

        fun setFirstItem(textId: Int) = apply { dialog.firstItem = textId }

        fun setSecondItem(textId: Int) = apply { dialog.secondItem = textId }

        fun setListener(listener: Listener) = apply { dialog.listener = listener }

        fun create(): DialogFragment = dialog
    }
}

/*
 * Shows a carpool route message as a plain alert dialog with the model's title and content and one
 * OK button. newInstance puts the travel id and the model in the arguments; onCreateDialog reads
 * the model back from them, so the fragment must be made through newInstance. Dismissal, by the
 * button or otherwise, ends in onDismiss, which tells the listener that setOnDismissListener
 * stored.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel

/**
 * The route dialog of a carpool travel: the model's title and content, closed by its button.
 */
class RouteDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var onDismissListener: OnDismissListener? = null

    /**
     * False while no dialog exists, before onCreateDialog has run or after it is gone.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun setOnDismissListener(listener: OnDismissListener) {
        onDismissListener = listener
    }

    fun showIn(fm: FragmentManager) {
        show(fm, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was made without arguments; the cast assumes
        // ARG_MODEL holds an SFCRouteDialogModel.
        val model = requireArguments().getSerializable(ARG_MODEL) as SFCRouteDialogModel
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(model.content)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is a plain field, not saved in the arguments, so a fragment the system
        // recreates has none until it is set again.
        onDismissListener?.onDismiss()
    }

    companion object {
        const val TAG = "RouteDialogFragment"
        const val ARG_TRAVEL_ID = "travel_id"
        const val ARG_MODEL = "dialog_model"

        @JvmStatic
        fun newInstance(travelId: String, model: SFCRouteDialogModel) = RouteDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TRAVEL_ID, travelId)
                putSerializable(ARG_MODEL, model)
            }
        }
    }
}

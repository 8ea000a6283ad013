/*
 * Shows a one-column picker dialog where the user chooses an order sort type from a list given
 * through setSortTypes. It is built on BasePickerDialog, with a title header and a cancel/confirm
 * footer. Confirm dismisses the dialog and then commits the selection, and dispatchSelection
 * passes the first column's item and index to the listener. An index requested before the dialog
 * is visible is kept in tempSelectIndex and applied in onViewCreated once the view is laid out.
 */
package orderrank.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.getDimenPx
import com.didi.sdk.foundation.tools.getResString
import com.didi.sdk.foundation.tools.inflateView
import com.didi.sdk.tools.widgets.KfTextView
import picker.BasePickerDialog
import picker.ColumnDataProvider
import picker.DialogStyle
import style.applyButtonBackground

class OrderSortTypeDialog(
        private var selectedListener: OnItemSelectedListener? = null
) : BasePickerDialog<OrderSelectorSortType>(), View.OnClickListener {

    interface OnItemSelectedListener {
        fun onItemSelected(item: OrderSelectorSortType, index: Int): Any
    }

    private val cancelButton: KfTextView
    private val confirmButton: KfTextView

    /**
     * Holds an index waiting to be applied because the pickers cannot scroll yet; cancel also puts
     * initSelectIndex back here.
     */
    private var tempSelectIndex: Int? = null
    /**
     * The index in effect when the view was created, which cancel restores.
     */
    private var initSelectIndex: Int? = null

    init {
        val view = R.layout.hh_orderselector_layout_order_sort_type_dialog_header.inflateView()
        view.run {
            findViewById<KfTextView>(R.id.titleView).text =
                    getResString(R.string.hh_orderselector_pls_select_order_rank_type)
        }
        setHeaderView(view)
        val bottomView = R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom.inflateView()
        cancelButton = bottomView.findViewById<KfTextView>(R.id.cancelBtn).apply {
            setOnClickListener(this@OrderSortTypeDialog)
            applyButtonBackground(
                this,
                R.drawable.hh_shape_bg_btn_normal,
                false,
                3
            )
        }
        confirmButton = bottomView.findViewById<KfTextView>(R.id.confirmBtn).apply {
            text = resources?.getString(R.string.confirm)
            setOnClickListener(this@OrderSortTypeDialog)
            applyButtonBackground(
                this,
                R.drawable.hh_shape_bg_btn_highlight,
                false,
                3
            )
        }

        setBottomView(bottomView)

        // Back press can still close the dialog, while onViewCreated turns off closing on outside
        // touches.
        setCancelable(true)
        setDialogStyle(DialogStyle().apply {
            backgroundRes = R.drawable.hh_bg_intercept_dialog
            bottomMargin = 0
            horizontalMargin = getDimenPx(R.dimen._17_5_dp)
        })
    }

    override fun resizeTimePicker() {
        // Give the picker area a fixed height before the base setup runs
        contentView.findViewById<View>(R.id.time_picker)?.run {
            (this as? ViewGroup)?.let {
                val params = it.layoutParams
                params.height = getDimenPx(R.dimen._167_5_dp)
                it.layoutParams = params
            }
        }
        super.resizeTimePicker()
    }

    override fun dispatchSelection(columnData: MutableList<OrderSelectorSortType>?, columnIndex: IntArray?) {
        // Only column 0 is read because setSortTypes installs a single column provider.
        selectedListener?.onItemSelected(columnData!![0], columnIndex!![0])
    }

    override fun dismiss() {
        // Skips the base dismiss when the fragment is not attached or is hidden.
        if (isAdded && !isHidden) {
            // Any failure while dismissing is swallowed
            runCatching {
                super.dismiss()
            }
        }
    }

    fun setSortTypes(data: List<OrderSelectorSortType>) {
        setColumnProviders(arrayOf(object : ColumnDataProvider<OrderSelectorSortType> {
            // Ignores current and returns the same list every time, so the column never depends on
            // other columns.
            override fun provideColumnData(current: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
                return data
            }
        }))
    }

    fun setSelectedListener(selectedListener: OnItemSelectedListener?) {
        this.selectedListener = selectedListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> {
                // Copying the starting index back means a later showing of this same instance
                // starts where it began, not where the user scrolled before cancelling.
                tempSelectIndex = initSelectIndex
                dismiss()
            }
            R.id.confirmBtn -> {
                // Closes the dialog first, then commits the chosen item.
                dismiss()
                commitSelection()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)

        // A selection requested before the view existed is applied once it is laid out
        tempSelectIndex?.let {
            initSelectIndex = it
            // Posting waits until the view is laid out, so the pickers can scroll to the index.
            view.post {
                setSelection(it)
                tempSelectIndex = null
            }
        } ?: run {
            // With no pending index, the picker's current first-column index becomes the one that
            // cancel returns to.
            initSelectIndex = getSelectedIndices()[0]
        }
    }

    fun setSelection(index: Int) {
        // For example, setSelection(2) before the dialog is shown stores 2. onViewCreated then
        // records 2 as the starting index and scrolls to it after layout.
        if (!isVisible || isRemoving) {
            tempSelectIndex = index
            return
        }
        // Every picker view scrolls to the same index.
        pickerViews?.forEach {
            it.scrollToIndex(index)
        }
    }

    companion object {
        fun show(
                fragmentManager: FragmentManager,
                data: List<OrderSelectorSortType>,
                selectedListener: OnItemSelectedListener
        ): OrderSortTypeDialog {
            return OrderSortTypeDialog(selectedListener).apply {
                setSortTypes(data)
                // Shows the dialog with the fixed tag orderRankDialog.
                show(fragmentManager, "orderRankDialog")
            }
        }
    }
}

package picker

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R

/**
 * A wheel picker dialog: a header, one wheel a column provider, a bottom bar. The first column's
 * items come from its provider; each later column's from the items picked before it.
 * commitSelection hands the picked items and their indices to dispatchSelection.
 */
open class BasePickerDialog<T> : DialogFragment() {

    private var headerView: View? = null
    private var bottomView: View? = null
    private var dialogStyle = DialogStyle()
    private var providers: Array<ColumnDataProvider<T>> = emptyArray()
    private val columns = mutableListOf<List<T>>()

    lateinit var contentView: View
    var pickerViews: List<PickerView>? = null

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setBottomView(view: View) {
        bottomView = view
    }

    fun setDialogStyle(style: DialogStyle) {
        dialogStyle = style
    }

    fun setColumnProviders(providers: Array<ColumnDataProvider<T>>) {
        this.providers = providers
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        headerView?.let { (it.parent as? ViewGroup)?.removeView(it); root.addView(it) }
        val wheels = LinearLayout(context).apply { id = R.id.time_picker }
        val views = providers.map { PickerView(context) }
        views.forEachIndexed { index, view ->
            view.setOnValueChangedListener { _, _, _ -> fillColumns(index + 1) }
            wheels.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(wheels, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        bottomView?.let { (it.parent as? ViewGroup)?.removeView(it); root.addView(it) }
        contentView = root
        pickerViews = views
        fillColumns(0)
        resizeTimePicker()
        return root
    }

    /** Gives every wheel the height of the wheel area. */
    open fun resizeTimePicker() {
        val height = contentView.findViewById<View>(R.id.time_picker)?.layoutParams?.height ?: return
        pickerViews?.forEach { it.layoutParams = it.layoutParams.apply { this.height = height } }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            if (dialogStyle.backgroundRes != 0) {
                setBackgroundDrawable(InsetDrawable(resources.getDrawable(dialogStyle.backgroundRes, null),
                    dialogStyle.horizontalMargin, 0, dialogStyle.horizontalMargin, dialogStyle.bottomMargin))
            }
            setGravity(Gravity.BOTTOM)
        }
    }

    /** Refills the wheels from [from] on, each from the items picked before it; an empty column picks none. */
    private fun fillColumns(from: Int) {
        val views = pickerViews ?: return
        for (i in from until views.size) {
            val picked = columns.take(i).mapIndexedNotNull { c, items -> items.getOrNull(views[c].value) }
            val items = providers[i].provideColumnData(if (i == 0) null else picked)
            if (i < columns.size) columns[i] = items else columns.add(items)
            views[i].setItems(items)
        }
    }

    fun getSelectedIndices(): IntArray =
        pickerViews?.map { it.value }?.toIntArray() ?: IntArray(providers.size)

    /** Hands the picked items and their indices on; an empty column adds no item. */
    fun commitSelection() {
        val indices = getSelectedIndices()
        val picked: MutableList<T> = columns.mapIndexedNotNull { c, items -> items.getOrNull(indices[c]) }.toMutableList()
        dispatchSelection(picked, indices)
    }

    open fun dispatchSelection(columnData: MutableList<T>?, columnIndex: IntArray?) {
    }
}

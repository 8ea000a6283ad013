/*
 * Wraps NumberPicker so that it shows any list's toString texts by index.
 */
package picker

import android.content.Context
import android.widget.NumberPicker

/** One wheel column of a picker dialog. */
class PickerView(context: Context) : NumberPicker(context) {

    fun <T> setItems(items: List<T>) {
        // The old texts are cleared first, since NumberPicker rejects a range larger than the
        // texts it still holds.
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        displayedValues = if (items.isEmpty()) arrayOf("") else items.map { it.toString() }.toTypedArray()
        wrapSelectorWheel = false
    }

    fun scrollToIndex(index: Int) {
        value = index.coerceIn(minValue, maxValue)
    }
}

/*
 * init inflates the tab layout, fills in the title from the tab info and shows the starting red
 * dot count, and setRedDotNumber updates it later. Before init there is no view, so both getters
 * return null and setRedDotNumber does nothing. attached only records onAttach and onDetach calls.
 */
package jj

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.peltelin.driver.R

/** One message box tab's view: its title and its red dot (the unread count, hidden at 0). */
class TabItem(
    val viewModelStoreOwner: ViewModelStoreOwner?,
    val lifecycleOwner: LifecycleOwner?,
    val info: PagerInfo.TabInfo
) {
    private var view: View? = null
    var attached = false
        private set

    fun init(context: Context) {
        // Inflated with no parent, so the root gets no layout params from a container.
        view = LayoutInflater.from(context).inflate(R.layout.hh_msg_tab_item, null).apply {
            findViewById<TextView>(R.id.tab_title).text = info.mTabName
        }
        setRedDotNumber(info.mRedDotNumber)
    }

    fun getCachedView(): View? = view

    fun getView(): View? = view

    fun onAttach() {
        attached = true
    }

    fun onDetach() {
        attached = false
    }

    /**
     * The text is set even when the dot is hidden. For example, 3 shows "3", while 0 or a negative
     * number hides the dot.
     */
    fun setRedDotNumber(number: Int) {
        view?.findViewById<TextView>(R.id.tab_red_dot)?.apply {
            text = number.toString()
            visibility = if (number > 0) View.VISIBLE else View.GONE
        }
    }
}

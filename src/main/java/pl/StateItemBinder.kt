/*
 * Binds state rows in a multitype RecyclerView list: each bind fills in the title, the time
 * formatted for the current locale and the action label, and reports an exposure. Tapping the
 * action reports a click and delays confirmation. A listener registered for one use waits for the
 * next activity resume, then shows a toast and passes the tapped position to the constructor
 * callback. Holder only carries the view binding.
 */
package pl

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.TextUtil
import fl.StateItems
import gl.ItemStateBinding
import hl.Tracker
import me.drakeet.multitype.ItemViewBinder
import uiutil.ClickThrottle
import wg.ActivityTracker
import wg.ActivityWatcher

internal class StateItemBinder(val callback: (pos: Int) -> Unit) :
    ItemViewBinder<StateItems.Item, StateItemBinder.Holder>() {

    // Shows the success toast and reports the position once the activity listener fires.
    private fun confirmState(position: Int) {
        ActivityTracker.instance().register(object : ActivityWatcher.ActivityListener {
            override fun onActivityPaused(activity: Activity?) {}
            // The listener unregisters itself first, so it acts on a single resume. Pause events
            // are ignored.
            override fun onActivityResumed(activity: Activity?) {
                ActivityTracker.instance().unregister(this)
                ToastUtil.o(R.string.hh_state_detection_new_state_detect_message_notify_success)
                callback(position)
            }
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = ItemStateBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: StateItems.Item) {
        // This runs on every bind, so a row scrolled back into view is reported again.
        Tracker.reportExpose(0, item.type)
        val binding: ItemStateBinding = holder.binding
        with(binding) {
            title.text = item.title
            time.text =
                TextUtil.formatTime(
                    item.time,
                    BusinessApi.get().currentLocale()
                )
            action.text = item.action?.text

            action.setOnClickListener {
                // Taps that ClickThrottle flags as fast are dropped before any listener is
                // registered.
                if (ClickThrottle.isFastClick()) return@setOnClickListener
                // The position is read at tap time, not bind time, so it reflects where the row
                // sits now.
                confirmState(holder.adapterPosition)
                // The click reports an empty label when the action or its text is null.
                Tracker.reportClick(0, item.type, item.action?.text ?: "")
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: StateItems.Item, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }


    class Holder(val binding: ItemStateBinding) : RecyclerView.ViewHolder(binding.root)
}

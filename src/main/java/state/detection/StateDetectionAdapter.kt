/*
 * Renders each StateDetectionModel.Item as a list row: onCreateViewHolder inflates the row
 * binding, and onBindViewHolder fills in the title, the subtitle and a styled button. Both show
 * and click events go to Tracker, keyed by the item id.
 */
package state.detection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.Api
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.Utils

import model.StateDetectionModel

import databinding.ItemStateDetectionBinding

import tracking.Tracker

import me.drakeet.multitype.ItemViewBinder

class StateDetectionAdapter :
        ItemViewBinder<StateDetectionModel.Item, StateDetectionAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectionModel.Item) {
        // Runs on every bind, so a row that is recycled and bound again is tracked again.
        Tracker.trackShow(1, item.id())
        val binding = holder.binding
        binding.title.text = item.title()
        binding.subtitle.text = item.subtitle()
        val title = binding.button
        // Visibility and text color are set on every bind because a recycled holder keeps whatever
        // the last bind set.
        title.visibility = View.VISIBLE
        title.setTextColor(
            title.resources.getColor(
                R.color.white
            )
        )
        // If the item has no button or the button has no text, null is set and the button shows
        // empty text.
        title.text = item.button()?.text()
        title.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
        title.setOnClickListener {
            Utils.init(Api.instance().getAppContext(), null)
            Tracker.trackClick(
                1, item.id(),
                    item.button()?.text() ?: ""
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = ItemStateDetectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemStateDetectionBinding) : RecyclerView.ViewHolder(binding.root)

}

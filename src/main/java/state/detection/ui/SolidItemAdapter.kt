/*
 * Renders a DetectionInfo.Item as one list row: onCreateViewHolder inflates an
 * ItemStateDetectionBinding into ViewHolder, and onBindViewHolder reports a show event, fills
 * title and content, and shows a white-text, solid-background button only when the item has action
 * text. Tapping the button opens the action link through LinkRouter with the adapter's context,
 * then reports a click.
 */
package state.detection.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.LinkRouter
import com.didi.sdk.business.core.statedetection.R

import databinding.ItemStateDetectionBinding
import me.drakeet.multitype.ItemViewBinder
import model.DetectionInfo
import report.DetectionReporter

class SolidItemAdapter(mContext: Context) :
    ItemViewBinder<DetectionInfo.Item, SolidItemAdapter.ViewHolder>() {

    val context: Context = mContext

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemStateDetectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DetectionInfo.Item) {
        // Runs on every bind, so a row that is recycled back into view reports its show again.
        DetectionReporter.reportShow(
            1,
            item.type,
        )
        val binding = holder.binding
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
        if (!item.action?.text.isNullOrEmpty()) {
            val btView = binding.tvButton
            btView.visibility = View.VISIBLE
            btView.setTextColor(btView.resources.getColor(R.color.white))
            btView.text = item.action?.text ?: ""
            btView.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            btView.setOnClickListener { onButtonClick(item, this, it) }
        } else {
            // Hiding is needed because holders are reused and could otherwise keep an earlier
            // item's button.
            binding.tvButton.visibility = View.GONE
        }
    }

    private fun onButtonClick(item: DetectionInfo.Item, adapter: SolidItemAdapter, view: View?) {
        // A null link skips navigation, while an empty string is still passed to open.
        item.action?.link?.let {
            LinkRouter.getInstance().open(adapter.context, it)
        }

        DetectionReporter.reportClick(
            1, item.type,
            item.action?.text ?: ""
        )
    }

    class ViewHolder(val binding: ItemStateDetectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}

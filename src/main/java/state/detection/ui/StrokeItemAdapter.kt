/*
 * Renders a DetectionInfo.Item as a list row like SolidItemAdapter, but content goes through
 * TextUtil.formatText with the shared text style and the button uses dark text on a stroke
 * background. Each bind reports a show event. Tapping the button opens the link only when it is
 * non-empty, then always reports a click with the action text or an empty string.
 */
package state.detection.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.LinkRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil

import databinding.ItemStateDetectionBinding
import me.drakeet.multitype.ItemViewBinder
import model.DetectionInfo
import report.DetectionReporter

class StrokeItemAdapter(mContext: Context) :
    ItemViewBinder<DetectionInfo.Item, StrokeItemAdapter.ViewHolder>() {

    val context: Context = mContext

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemStateDetectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DetectionInfo.Item) {
        DetectionReporter.reportShow(
            1,
            item.type,
        )
        val binding = holder.binding
        binding.tvTitle.text = item.title
        // Content is formatted with the text style held by BusinessContext instead of being set as
        // raw text.
        binding.tvContent.text = TextUtil.formatText(
            item.content,
            BusinessContext.getInstance().textStyle
        )
        if (!item.action?.text.isNullOrEmpty()) {
            val btView = binding.tvButton
            btView.visibility = View.VISIBLE
            btView.setTextColor(btView.resources.getColor(R.color.color_333333))
            btView.text = item.action?.text ?: ""
            btView.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
            btView.setOnClickListener { onButtonClick(item, this, it) }
        } else {
            // Hiding here matters because holders are recycled and may still show an earlier
            // item's button.
            binding.tvButton.visibility = View.GONE
        }
    }

    private fun onButtonClick(
        item: DetectionInfo.Item,
        adapter: StrokeItemAdapter,
        view: View?
    ) {
        // A null or empty link skips navigation, but the click below is still reported.
        if (!item.action?.link.isNullOrEmpty()) {
            item.action?.link?.let {
                LinkRouter.getInstance().open(adapter.context, it)
            }
        }

        DetectionReporter.reportClick(
            1, item.type,
            item.action?.text ?: ""
        )
    }

    class ViewHolder(val binding: ItemStateDetectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}

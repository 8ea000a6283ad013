/*
 * Binds each privilege entry of a multi-type list to an inflated view binding, showing its title
 * and a highlighted subtitle and description. Tapping an entry first reports it to the supplied
 * callback. It then opens the entry's url through the web navigator when the url is not empty. All
 * binders share one highlight color.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import databinding.PrivilegeItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeGroup.PrivilegeItem
import com.didi.sdk.foundation.tools.resColor
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder

class PrivilegeItemViewBinder(private val clickCallback: (PrivilegeItem) -> Unit) : ItemViewBinder<PrivilegeItem, PrivilegeItemViewBinder.ViewHolder>() {

    companion object {
        /**
         * Resolved once, when the companion object is first initialized, and reused by every bind.
         */
        private val HIGHLIGHT_COLOR = resColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = PrivilegeItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeItem) {
        holder.binding.title.text = item.title
        holder.binding.subtitle.text =
            TextUtil.highlightText(item.subtitle, 24, HIGHLIGHT_COLOR, true)
        holder.binding.description.text =
            TextUtil.highlightText(item.description, 24, HIGHLIGHT_COLOR, true)

        // Set again on every bind, so a recycled view always reports the item it currently shows.
        holder.binding.root.setOnClickListener { view ->
            onItemClick(item, holder, view)
        }
    }

    private fun onItemClick(item: PrivilegeItem, holder: ViewHolder, view: View?){
        // Runs on every tap, even when there is no url to open.
        clickCallback.invoke(item)
        if (!TextUtil.isEmpty(item.url)) {
            WebNavigator.getInstance().openUrl(
                holder.itemView.context,
                item.url.orEmpty()
            )
        }
    }

    class ViewHolder(val binding: PrivilegeItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds one POI to an address row and turns its taps into calls on an AddressActionListener and an
 * AddressCallback. Both are held in fields and read only when a tap happens, so they can be set
 * before or after bind. A row tap passes the POI with its recommend flag, track data and position.
 * Delete calls the listener and then the remove callback. Report-wrong hands the remove callback
 * to the listener. The tag state found at bind time lets setHidePoiTag hide or restore the tag
 * later without rebinding.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * One address row: the POI's name, address and first tag; a click picks it, the delete button
 * deletes it (and the row goes), the report button reports it wrong (the listener may remove the
 * row through the callback it gets).
 */
class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes a missing view id fail when the holder is built rather than at the first bind.
     */
    private val nameView: TextView = itemView.findViewById(R.id.poi_item_name)!!
    private val addressView: TextView = itemView.findViewById(R.id.poi_item_address)!!
    private val tagView: TextView = itemView.findViewById(R.id.poi_item_tag)!!
    private val deleteView: View = itemView.findViewById(R.id.poi_item_delete)!!
    private val reportWrongView: View = itemView.findViewById(R.id.poi_item_report_wrong)!!
    private var listener: AddressActionListener? = null
    private var removeCallback: AddressCallback? = null
    private var poi: RpcPoi? = null
    /**
     * Whether the last bound POI had a non-empty first tag; setHidePoiTag reads it so that
     * unhiding never shows an empty tag.
     */
    private var hasTag = false

    fun setReportWrongEnable(enable: Boolean) {
        reportWrongView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setDeleteEnable(enable: Boolean) {
        deleteView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun bind(poi: RpcPoi, param: PoiSelectParam<*, *>?, isRec: Boolean, trackParam: RpcRecSug.TrackParam?, position: Int) {
        this.poi = poi
        val base = poi.base_info
        nameView.text = base?.displayname ?: ""
        addressView.text = base?.address ?: ""
        val tag = base?.poi_tag?.firstOrNull()?.name
        hasTag = !tag.isNullOrEmpty()
        tagView.text = tag ?: ""
        tagView.visibility = if (hasTag) View.VISIBLE else View.GONE
        itemView.setOnClickListener { listener?.onAddressClick(isRec, poi, trackParam, position, 0) }
        deleteView.setOnClickListener {
            listener?.onDeleteAddress(poi)
            // This runs even with no listener set, so the row is removed whether or not the delete
            // reached anyone.
            removeCallback?.onRemoved(poi)
        }
        reportWrongView.setOnClickListener { listener?.onReportWrong(poi, removeCallback) }
    }

    fun setOnItemActionListener(listener: AddressActionListener?) {
        this.listener = listener
    }

    fun setHidePoiTag(hide: Boolean) {
        // Example: a POI with no tag keeps the tag gone even with hide false, because hasTag is
        // false.
        tagView.visibility = if (hasTag && !hide) View.VISIBLE else View.GONE
    }

    fun setRemoveCallback(callback: AddressCallback) {
        removeCallback = callback
    }
}

/*
 * Shows a list of RpcPoi addresses in a RecyclerView, inflating one item layout per entry. setData
 * replaces the list and all display flags at once and redraws every row. Each bind pushes those
 * flags, the host listener and a removal callback into AddressViewHolder. When a holder reports a
 * removal through that callback, removeAddress drops the entry from the shared list and animates
 * only that row away.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    private var param: PoiSelectParam<*, *>? = null
    private var isRec = true
    private var trackParameterForChild: RpcRecSug.TrackParam? = null
    private var addresses: ArrayList<RpcPoi> = arrayListOf()
    private var deleteEnable = true
    private var isHidePoiTag = false
    private var reportWrongEnable = false
    private var onItemActionListener: AddressActionListener? = null// 点击事件

    override fun getItemCount(): Int {
        return addresses.size
    }

    fun setData(
        isRec: Boolean,
        addresses: ArrayList<RpcPoi>,
        trackParameterForChild: RpcRecSug.TrackParam?,
        param: PoiSelectParam<*, *>?,
        isHidePoiTag: Boolean,
        deleteEnable: Boolean,
        reportWrongEnable: Boolean,
        onItemActionListener: AddressActionListener?
    ) {
        this.isRec = isRec
        // Keeps the caller's list object itself, so removals in removeAddress also change that
        // same list.
        this.addresses = addresses
        this.trackParameterForChild = trackParameterForChild
        this.param = param
        this.isHidePoiTag = isHidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = onItemActionListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.poi_one_address_poi_select_address_item, parent, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.setReportWrongEnable(reportWrongEnable)
        holder.setDeleteEnable(deleteEnable)
        holder.bind(addresses[position], param, isRec, trackParameterForChild, position)
        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(isHidePoiTag)
        // Each bind installs a callback that sends the row's removal back to this adapter, which
        // keeps the list and the row animation in step.
        holder.setRemoveCallback(
            object : AddressCallback {
                override fun onRemoved(poi: RpcPoi?) {
                    removeAddress(poi)
                }
            })
    }

    /**
     * Looks up the index before removing because notifyItemRemoved needs the old position. For
     * example, removing the entry at index 2 of 5 animates row 2 away and shifts the later rows
     * up. A null or absent entry changes nothing.
     */
    fun removeAddress(poi: RpcPoi?) {
        if (poi == null) return
        val index = addresses.indexOf(poi)
        if (index != -1) {
            addresses.remove(poi)
            notifyItemRemoved(index)
        }
    }
}

/*
 * Extends the base commute container's content by inflating an explanation layout below it; the
 * superclass call runs first, so the base content appears before the explanation.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout

import com.sdk.address.R
import com.sdk.poibase.AddressParam

import commutehost.CommuteContract

class CommuteInfoGatheringContainer (hostActivity: CommuteContract.HostActivity) : CommuteContainer(hostActivity) {

    override fun inflateContent(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.inflateContent(inflate, parent, addressParam)
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}

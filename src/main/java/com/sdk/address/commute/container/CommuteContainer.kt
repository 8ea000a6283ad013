package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import commutehost.CommuteContract

/**
 * A part of a commute page, shown in its host: inflateView keeps the page's param and lays out
 * the part (its content through inflateContent); back, destroy and activity results come from the host.
 */
open class CommuteContainer(val hostActivity: CommuteContract.HostActivity) {

    var addressParam: AddressParam<*, *>? = null
        private set

    open fun inflateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        this.addressParam = addressParam
        inflateContent(inflate, parent, addressParam)
    }

    open fun inflateContent(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {}

    /** True when the part handled the back press. */
    open fun onBackPressed(): Boolean = false

    open fun onDestroy() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

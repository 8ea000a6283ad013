/*
 * Callbacks an address row raises to its host: a selection with recommendation flag, tracking data
 * and indices, a deletion, or a wrong-address report.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

interface AddressActionListener {
    fun onAddressClick(
        isRec: Boolean,
        address: RpcPoi,
        trackParameterForChild: RpcRecSug.TrackParam?,
        position: Int,
        subIndex: Int
    )

    fun onDeleteAddress(address: RpcPoi)

    fun onReportWrong(address: RpcPoi, callback: AddressCallback?)
}

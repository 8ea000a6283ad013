package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/** Told when an address row's POI is to be removed from the list. */
interface AddressCallback {
    fun onRemoved(poi: RpcPoi?)
}

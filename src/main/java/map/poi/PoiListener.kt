/*
 * Callback for a selected RpcPoi and for a dismissal.
 */
package map.poi

import com.sdk.poibase.model.RpcPoi

interface PoiListener {
    fun onPoiSelected(address: RpcPoi)

    fun onDismiss()
}

/*
 * Holds the card's callbacks; ItemClickListener receives a POI picked from the card.
 */
package com.sdk.address.address.confirm.search.card

import com.sdk.poibase.model.RpcPoi

/** The search-confirm card's contracts. */
interface SearchConfirmCard {
    interface ItemClickListener {
        fun onItemClick(poi: RpcPoi?)
    }
}

package com.didi.casper.core.business.model

import android.view.View

/**
 * One dynamic card: its id in the feed, the card (template) id and file url, its data, and the
 * view rendered for it.
 */
class CACasperCardModel(
    var id: String? = null,
    var cardId: String? = null,
    var name: String? = null,
    var url: String? = null,
    var isDownloadable: Boolean = true,
    var params: MutableMap<String, Any?> = mutableMapOf(),
) {
    var view: View? = null

    /** The card's fields for monitor events; absent values are left out. */
    fun toMap(): Map<String, Any> = listOfNotNull(
        id?.let { "id" to it }, cardId?.let { "card_id" to it }, name?.let { "name" to it }
    ).toMap()
}

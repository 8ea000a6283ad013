/*
 * Formats a log line from a card's name and whether its view is set.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object TaskEndLogInfo : (CACasperCardModel?) -> String {
    override fun invoke(card: CACasperCardModel?): String {
        return "${card?.name} view is not null: ${card?.view != null}"
    }
}

/*
 * Formats a card's name for a log line; a null card or name prints "null".
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object TaskStartLogInfo: (CACasperCardModel?) -> String {
    override fun invoke(card: CACasperCardModel?): String {
        return "${card?.name}"
    }
}

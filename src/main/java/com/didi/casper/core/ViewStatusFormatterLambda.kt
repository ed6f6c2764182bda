/*
 * Builds a text line with a card's cardId and whether its view is set, and a null card reports
 * false.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object ViewStatusFormatterLambda : (CACasperCardModel?) -> String {
    override fun invoke(card: CACasperCardModel?) = "${card?.cardId} view is not null: ${card?.view != null}"
}

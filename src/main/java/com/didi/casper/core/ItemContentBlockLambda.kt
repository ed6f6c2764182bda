/*
 * Wraps a card-to-string function as a class instance that passes each card, null included,
 * straight to that function.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal class ItemContentBlockLambda(
    private val itemContentBlock: (CACasperCardModel?) -> String?
) : (CACasperCardModel?) -> String? {
    override fun invoke(card: CACasperCardModel?): String? = itemContentBlock(card)
}

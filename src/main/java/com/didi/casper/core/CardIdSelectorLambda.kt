/*
 * Maps a non-null card to its cardId, which may itself be null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object CardIdSelectorLambda : (CACasperCardModel) -> String? {
    override fun invoke(card: CACasperCardModel) = card.cardId
}

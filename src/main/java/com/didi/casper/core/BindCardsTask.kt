/*
 * Builds a view for each non-null card in the list that has none yet. It runs as a suspend task
 * that takes a coroutine scope but does not use it.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardBindingUtil
import kotlinx.coroutines.CoroutineScope

internal class BindCardsTask(
    private val manager: CACasperManager,
    private val cards: List<CACasperCardModel?>?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null list returns null, and any other list returns Unit, so callers can tell the two
        // cases apart.
        cards ?: return null
        // Only cards without a view yet get one built
        for (card in cards) {
            if (card != null && card.view == null) {
                card.view = CardBindingUtil.constructView(manager.context, card)
            }
        }
        return Unit
    }
}

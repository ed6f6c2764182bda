/*
 * Records the batch's render start time in a shared atomic reference and returns it to every
 * caller.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import java.util.concurrent.atomic.AtomicReference

internal class RenderStartTimeRecorder(
    private val renderStartTime: AtomicReference<Long?>
) : (CACasperCardModel, Long) -> Long {
    // Keeps the first reported start time of the batch
    override fun invoke(card: CACasperCardModel, startTime: Long): Long {
        // Only a stored 0 counts as unset, so reports of 0, 50 and 70 keep 50. A null reference is
        // never filled and returns 0.
        if (renderStartTime.get() == 0L) {
            renderStartTime.set(startTime)
        }
        return renderStartTime.get() ?: 0L
    }
}

/*
 * Keeps the largest end time seen so far in a shared atomic reference and stores that running
 * maximum in the shared map against each card.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

internal class MaxRenderTimeRecorder(
    private val maxRenderTime: AtomicReference<Long?>,
    private val sdkRenderDurationParams: MutableMap<CACasperCardModel, Long>
) : (CACasperCardModel, Long) -> Unit {
    override fun invoke(card: CACasperCardModel, endTime: Long) {
        maxRenderTime.set(max(maxRenderTime.get() ?: 0L, endTime))
        // With end times 120 and then 90, both cards get 120, and a null stored value counts as 0.
        sdkRenderDurationParams[card] = maxRenderTime.get() ?: 0L
    }
}

package com.didi.casper.core

import android.content.Context
import com.didi.casper.core.base.protocol.Tracker
import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicReference

/** Renders a list of dynamic cards in [context]: the cards of a JSON array, each with its view built. */
class CACasperManager(val context: Context) {

    private val renderStartTime = AtomicReference<Long?>(0L)
    private val maxRenderTime = AtomicReference<Long?>(0L)

    /** When each card's view was done. */
    val renderEndTimes = mutableMapOf<CACasperCardModel, Long>()

    suspend fun render(jsonArray: JSONArray): List<CACasperCardModel> = coroutineScope {
        val cards = RenderJsonArrayTask(jsonArray)(this)
        cards.forEach { RenderStartTimeRecorder(renderStartTime)(it, System.currentTimeMillis()) }
        BindCardsTask(this@CACasperManager, cards)(this)
        cards.forEach {
            MaxRenderTimeRecorder(maxRenderTime, renderEndTimes)(it, System.currentTimeMillis())
            Tracker.log(ViewStatusFormatterLambda(it))
        }
        cards
    }
}

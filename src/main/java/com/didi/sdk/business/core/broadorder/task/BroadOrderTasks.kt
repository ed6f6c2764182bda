package com.didi.sdk.business.core.broadorder.task

import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.tools.utils.Schedulers

/** Binds the cached broad order to its card: the card's template, and the order state it is passed. */
object BroadOrderTasks {

    /** The broad-order card: its template and the data it shows. */
    class Card {
        var name: String? = null
        var data: Map<String, Any?> = emptyMap()

        fun showCard(params: Map<String, Any?>, state: Map<String, Any?>) {
            data = params + state
        }
    }

    /** Loads a card's template and passes it data. */
    class CardManager {
        fun loadCard(card: Card, params: Map<String, Any?>, name: String) {
            card.name = name
            card.data = params
        }

        fun showCard(card: Card, params: Map<String, Any?>, state: Map<String, Any?>) = card.showCard(params, state)
    }

    val manager = CardManager()
    val instance = Card()

    fun cardName() = "hh_broad_order_card"

    /** The cached order's part of the card's data. */
    fun loadParams(): Map<String, Any?> {
        val order = BroadOrderManager.getInstance().orderCache.order ?: return emptyMap()
        return mapOf("oid" to order.orderId, "order_type" to order.orderType, "play_txt" to order.mPlayTxt)
    }

    fun showParams() = mapOf("state" to "show")

    fun refreshParams() = mapOf("state" to "refresh")

    fun cancelParams() = mapOf("state" to "cancel")

    /** The served order is over: the card of that order, if it shows one, is cancelled. */
    fun notifyOrderFinished(orderId: String) {
        if (instance.data["oid"] == orderId) Schedulers.executeOnMainThread(CancelCardTask)
    }
}

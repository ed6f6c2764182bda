package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.task.BroadOrderTasks
import com.didi.sdk.business.core.broadorder.task.LoadCardTask
import com.didi.sdk.business.core.broadorder.task.RefreshCardTask
import com.didi.sdk.business.core.broadorder.task.ShowCardTask
import com.didi.sdk.tools.utils.Schedulers

/** The broad orders offered to the driver: the cached one and its card. */
class BroadOrderManager private constructor() {

    val orderCache = BroadOrderCache()

    fun hasOrderCache(): Boolean = !orderCache.isEmpty()

    /** Posts the order's event again: it is the cached order, and its card is refreshed, or loaded and shown. */
    fun resendOrder(order: BroadOrder) {
        if (orderCache.order !== order) orderCache.order = order
        if (BroadOrderTasks.instance.data["oid"] == order.orderId) {
            Schedulers.executeOnMainThread(RefreshCardTask)
        } else {
            Schedulers.executeOnMainThread(LoadCardTask)
            Schedulers.executeOnMainThread(ShowCardTask)
        }
    }

    companion object {
        private val INSTANCE = BroadOrderManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

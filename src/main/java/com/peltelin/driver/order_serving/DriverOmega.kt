package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.ErrorReporter
import java.util.Collections

/** The serving pages' analytics events. */
object DriverOmega {

    /** Orders whose drunk-wake banner was reported shown; once per order. */
    private val shownOrders: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** The order is over: its per-order events may be sent again for a new one. */
    @JvmStatic
    fun clearOrder(orderId: String) {
        shownOrders.remove(orderId)
    }

    object Tracker {

        @JvmStatic
        fun trackShow(orderId: String?) {
            if (orderId != null && shownOrders.add(orderId)) {
                ErrorReporter.getInstance().trackEvent("hh_drunk_wake_sw", mapOf("oid" to orderId))
            }
        }

        @JvmStatic
        fun trackClick(orderId: String?) {
            ErrorReporter.getInstance().trackEvent("hh_drunk_wake_ck", mapOf("oid" to orderId))
        }

        /** 1: the driver rated the trip good, 0: not. */
        @JvmStatic
        fun trackOptionState(state: Int) {
            ErrorReporter.getInstance().trackEvent("hh_evaluate_option", mapOf("state" to state))
        }
    }
}

package com.peltelin.driver.util

import com.didi.sdk.business.api.ErrorReporter

/** Analytics events of the cards and banners shown to the driver. */
object BannerTracker {

    /** An order card of the type was shown. */
    @JvmStatic
    fun trackOrder(orderType: Int) {
        ErrorReporter.getInstance().trackEvent("hh_order_card_sw", mapOf("order_type" to orderType))
    }
}

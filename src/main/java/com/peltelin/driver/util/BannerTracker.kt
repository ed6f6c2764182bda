package com.peltelin.driver.util

import com.didi.sdk.business.api.ErrorReporter

/** Analytics events of the cards and banners shown to the driver. */
object BannerTracker {

    /** An order card of the type was shown. */
    @JvmStatic
    fun trackOrder(orderType: Int) {
        ErrorReporter.getInstance().trackEvent("hh_order_card_sw", mapOf("order_type" to orderType))
    }

    @JvmStatic
    fun trackShow(page: String, id: String?) {
        ErrorReporter.getInstance().trackEvent("hh_banner_sw", mapOf("page" to page, "id" to id))
    }

    @JvmStatic
    fun trackClick(page: String, id: String?) {
        ErrorReporter.getInstance().trackEvent("hh_banner_ck", mapOf("page" to page, "id" to id))
    }

    /** A tap on a message card of [page], with what the message gives to report. */
    @JvmStatic
    fun track(page: String, statisticsContent: String?) {
        ErrorReporter.getInstance().trackEvent("hh_msg_card_ck", mapOf("page" to page, "statistics_content" to statisticsContent))
    }
}

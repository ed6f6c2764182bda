package com.peltelin.driver.home.banner.model

import java.io.Serializable

/** The popup banner of the home page: its H5 pages, shown one after the other. */
class PopupBannerItem {
    /** [WIDTH_SCREEN]: the pages take the screen's width; else 80 % of it. */
    var widthType = 0
    var data: List<Data>? = null

    class Data : Serializable {
        var id: String? = null
        /** The H5 page. */
        var url: String? = null
        /** Height of the page to its width. */
        var ratio = 0f
        /** Where a tap on the page leads, or none. */
        var linkUrl: String? = null
        /** Who runs the popup, shown under it. */
        var sourceText: String? = null
        /** What goes to the popup's server when it is shown, tapped, closed. */
        var trackingParams: String? = null
        var clickId: String? = null
        var closeId: String? = null
    }

    companion object {
        const val WIDTH_SCREEN = 1
    }
}

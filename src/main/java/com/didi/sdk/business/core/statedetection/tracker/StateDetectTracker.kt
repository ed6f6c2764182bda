package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.ErrorReporter

/** Tracks the state detection's items: shown, and their buttons clicked. */
object StateDetectTracker {

    /** An item of the [block] (1: strong) of [type] was shown. */
    fun report(block: Int, type: Int) {
        ErrorReporter.getInstance().trackEvent("hh_state_detect_item_sw", mapOf("block" to block, "type" to type))
    }

    /** The button [button] of an item of the [block] of [type] was clicked. */
    fun report(block: Int, type: Int, button: String) {
        ErrorReporter.getInstance().trackEvent("hh_state_detect_item_ck",
            mapOf("block" to block, "type" to type, "button" to button))
    }
}

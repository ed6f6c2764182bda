/*
 * Sends pay events through the tracker and compares them with the analytics stub's recorded list.
 * Only events with a non-empty id and non-null params are expected to be recorded.
 */
package com.didi.payment.base.hundredfiftyusmxl

import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackerTest {

    @Test
    fun payEventsGoToOmegaWithTheirParamsAndNothingWithoutAnId() {
        // The stub's event list is shared across tests, so it is cleared first.
        OmegaSDK.getEvents().clear()
        val tracker: Tracker = TrackerImpl()
        // withSe(null) adds no se param, true is recorded as 1, and params print sorted by key.
        tracker.event("pay_sw").withPmn("wx").withSe(null).withParam("ok", true).withParams(mapOf("n" to 2)).send()
        // Neither an event with an empty id nor a track call with null params appears in the
        // recorded list.
        tracker.event("").withPmn("wx").send()
        tracker.track("pay_ck", null)
        tracker.track("pay_ck", mapOf("first" to false))
        assertEquals(listOf("pay_sw {n=2, ok=1, pmn=wx}", "pay_ck {first=false}"), OmegaSDK.getEvents())
    }
}

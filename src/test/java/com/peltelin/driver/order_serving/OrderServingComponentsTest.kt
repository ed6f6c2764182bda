/*
 * Exercises single order serving components in isolation: a destination card, the drunk report and
 * wake banner, an end charge broadcast, a toggle driven retry counter, a trip tip view and
 * evaluation tracking. The received helper registers a local receiver for the given actions and
 * returns the list it fills, so a test can wait on a broadcast or read its extras. Server calls go
 * through serve with the api path helper and are stopped before the assertions, and logged events
 * are read back from the ErrorReporter tag.
 */
package com.peltelin.driver.order_serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.push.didi.PushMsgService
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.R
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.modifydestination.widget.ModifyDestinationCardItemView
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.drunkwake.DrunkWakeView
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.order_serving.traveldetail.view.TravelDetailTipView
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OrderServingComponentsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The list is live: intents are added as broadcasts arrive, so callers poll it with idleUntil
     * or read it after idling the main looper.
     */
    private fun received(vararg actions: String): MutableList<Intent> = mutableListOf<Intent>().also { seen ->
        LocalBroadcastManagerUtils.registerLocalBroadcast(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { seen += intent }
        }, *actions)
    }

    @Test
    fun destinationCardHighlightsItsContentOrHidesIt() {
        // The braces mark the part to highlight and are dropped: "To {Airport} now" becomes "To
        // Airport now" with one colour span starting at index 3, the length of "To ".
        val card = ModifyDestinationCardItemView(app, title = "New destination", content = "To {Airport} now", iconRes = 0)
        val content = card.findViewById<TextView>(R.id.modify_destination_card_item_content_tv).text as Spanned
        assertEquals("To Airport now", content.toString())
        assertEquals(3, content.getSpanStart(content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()))
        // A null content hides the whole content layout, not only the text.
        val empty = ModifyDestinationCardItemView(app, title = "t", content = null, iconRes = 0)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.modify_destination_card_item_content_layout).visibility)
    }

    @Test
    fun drunkReportIsSentAndAnnouncedOrRefusedWithoutIds() {
        val results = mutableListOf<String>()
        val seen = received(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        // With a null second id and no server running, the callback is expected to report failure,
        // which is why "failed" comes first in the results.
        DrunkReportHelper.report("r1", null, "1", object : DrunkReportHelper.ReportCallback {
            override fun onReportSucceed(info: DrunkReportResult.Data) { results += "ok" }
            override fun onReportFailed() { results += "failed" }
        })
        val server = serve(api("dDrunkReport") to """{"errno":0,"data":{"content":"Sent"}}""")
        // The succeed override calls super first, and the test then waits for the success
        // broadcast; the response has no duration, so showDurationOrDefault gives 3 and the entry
        // reads "Sent 3".
        DrunkReportHelper.report("r1", "q1", "1", object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportSucceed(info: DrunkReportResult.Data) {
                super.onReportSucceed(info)
                results += "${info.content} ${info.showDurationOrDefault}"
            }
            override fun onReportFailed() { results += "failed" }
        })
        idleUntil { seen.isNotEmpty() }
        server.stop()
        assertEquals(listOf("failed", "Sent 3"), results)
    }

    @Test
    fun drunkWakeBannerShowsForThePushOfTheServedOrderOnly() {
        OrderServingService.getInstance().orderCache.orderId = "w1"
        val server = serve(api("dDrunkReminder") to """{"errno":0,"data":{"content":"Wake up","button_text":"Help"}}""")
        val page = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val banner = DrunkWakeView(page).also { page.setContentView(it) }
        // Starting from gone makes the later wait prove that a push showed the banner.
        banner.visibility = View.GONE
        // Push type 2089 for a different order id must leave the banner hidden; only the push
        // naming the served order w1 shows it and logs the event with that id.
        PushMsgService.onReceived(2089, """{"oid":"other"}""")
        PushMsgService.onReceived(2089, """{"oid":"w1"}""")
        idleUntil { banner.visibility == View.VISIBLE }
        server.stop()
        OrderServingService.getInstance().orderCache.orderId = null

        assertEquals("Wake up", banner.findViewById<TextView>(R.id.drunk_wake_tv).text.toString())
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.msg.contains("hh_drunk_wake_sw {oid=w1}") })
        // After five minutes of main looper time the banner is expected to hide itself.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5))
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun endChargeDelayIsBroadcastWithItsBehaviour() {
        val seen = received(EndChargeDelayBehaviorMonitor.ACTION_BEHAVIOR)
        val monitor = EndChargeDelayBehaviorMonitor()
        // The behaviour code 3 travels as the int extra "behavior" and is delivered once the main
        // looper idles; afterwards the monitor keeps no detectors.
        monitor.report(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, seen.single().getIntExtra("behavior", 0))
        assertTrue(monitor.detectors.isEmpty())
    }

    @Test
    fun retryBudgetFollowsItsToggle() {
        // With the toggle off no retry is allowed. Once it is on with times 2, one retry still
        // leaves budget and a second uses it up. retryFinish resets the count, and switching the
        // toggle off again forbids retries whatever the count. Each toggle change is followed by
        // refresh before needRetry is read.
        val retries = ReqRetryManager("hh_retry_toggle", "times")
        assertFalse(retries.needRetry())
        Apollo.setToggle("hh_retry_toggle", true, mapOf("times" to 2))
        AbManager.getInstance().refresh()
        retries.retry()
        assertTrue(retries.needRetry())
        retries.retry()
        assertFalse(retries.needRetry())
        retries.retryFinish()
        assertTrue(retries.needRetry())
        Apollo.setToggle("hh_retry_toggle", false, emptyMap())
        AbManager.getInstance().refresh()
        assertFalse(retries.needRetry())
    }

    @Test
    fun tripTipShowsItsTextAndColoursOrGoes() {
        val tip = TravelDetailTipView(app)
        tip.initData(NTripInfoResponse.Tips().apply { tipsText = "Toll road ahead"; backgroundColor = "#000000" })
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("Toll road ahead", tip.findViewById<TextView>(R.id.trip_detail_tips).text)
        // "#000000" becomes the opaque colour 0xFF000000 on the layout background, while the text
        // colour is the view's own, as the tips give none.
        assertEquals(0xFF000000.toInt(), (tip.findViewById<LinearLayout>(R.id.trip_detail_tips_layout).background as ColorDrawable).color)
        assertEquals(0xFFFE2D21.toInt(), tip.findViewById<TextView>(R.id.trip_detail_tips).currentTextColor)
        tip.initData(null)
        assertEquals(View.GONE, tip.visibility)
    }

    @Test
    fun evaluationIsTrackedAsGoodOrNot() {
        // Option 1 is logged as state=1 and option 3 as state=0.
        EvaluateUtil.handleDriverOmega(1)
        EvaluateUtil.handleDriverOmega(3)
        val states = ShadowLog.getLogsForTag("ErrorReporter").map { it.msg }.filter { it.startsWith("hh_evaluate_option") }
        assertEquals(listOf("hh_evaluate_option {state=1}", "hh_evaluate_option {state=0}"), states)
    }
}

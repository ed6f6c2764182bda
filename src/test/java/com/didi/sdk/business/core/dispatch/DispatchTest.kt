/*
 * Tests dispatch flows through DispatchViewModel and DispatchDialogUtils against local HTTP stubs.
 * They cover polling the dispatch detail on the main looper's fake clock, and the two outcomes of
 * an arrival request: a dialog from the server, or closing the page and opening
 * DispatchWaitActivity with its envelope popup. They also cover the default button and show time
 * of common dialogs, and parsing hook_info from a DMC message. Each stub server is stopped before
 * the next one serves different data, so the poll's answer changes between steps.
 */
package com.didi.sdk.business.core.dispatch

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.message.DmcMsg
import com.didi.sdk.business.core.dispatch.activity.DispatchWaitActivity
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.google.gson.Gson
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.api
import com.peltelin.driver.serve
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DispatchTest {

    /**
     * Each answer asks for a 5-second delay, yet the test below sees the next poll only at 15 s,
     * so shorter delays are raised to 15 s.
     */
    private fun detail(text: String) = serve(api("dDispatchDetail") to """{"errno":0,"data":{"status_text":"$text","delay_seconds":5}}""")

    /**
     * Advances the main looper's fake clock, running every task due within that time.
     */
    private fun waitFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun detailIsPolledAtLeast15sApartUntilStopped() {
        val model = DispatchViewModel()
        var server = detail("Go")
        // The first request is answered with "Go". The stub is then swapped, so any later poll can
        // only return "Wait".
        model.getOnceDispatchDetailData("d1", 1)
        idleUntil { model.dispatchData.value != null }
        server.stop()
        server = detail("Wait")
        // At 14 s no poll has run and "Go" stays. One more second reaches 15 s and the poll brings
        // "Wait".
        waitFor(14)
        assertEquals("Go", model.dispatchData.value?.statusText)
        waitFor(1)
        idleUntil { model.dispatchData.value?.statusText == "Wait" }
        assertEquals("Wait", model.dispatchData.value?.statusText)

        model.stopPollDispatchDetail()
        server.stop()
        server = detail("Stopped")
        // After stopping, 20 fake seconds pass. The real 300 ms sleep gives any network call in
        // flight time to finish, and waitFor(0) runs its posted result. "Wait" must remain.
        waitFor(20)
        Thread.sleep(300)
        waitFor(0)
        server.stop()
        assertEquals("Wait", model.dispatchData.value?.statusText)
    }

    @Test
    fun arrivalOpensTheWaitPageWithItsPopupOrShowsTheServersDialog() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An answer with dialog_info makes the arrival request show that dialog on the same page,
        // which stays open.
        var server = serve(api("dDispatchArrived") to """{"errno":0,"data":{"dialog_info":{"title":"Too far"}}}""")
        DispatchViewModel().requestDispatchArrived("d2", page)
        idleUntil { page.supportFragmentManager.fragments.isNotEmpty() }
        server.stop()
        assertFalse(page.isFinishing)

        // errno 0 without dialog_info ends the page and starts DispatchWaitActivity carrying the
        // dispatch_id and the pop info.
        server = serve(api("dDispatchArrived") to """{"errno":0}""")
        val popInfo = Gson().fromJson("""{"content":"A red envelope"}""", DispatchDmcData.PopInfo::class.java)
        DispatchViewModel().requestDispatchArrived("d2", page, popInfo)
        idleUntil { page.isFinishing }
        server.stop()
        val next = shadowOf(page).nextStartedActivity
        assertEquals("d2", next.getStringExtra("dispatch_id"))
        val wait = Robolectric.buildActivity(DispatchWaitActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wait.get().supportFragmentManager.fragments.single().tag!!.startsWith("EnvelopeDialog"))
        // Showing the envelope again, with null info, must not add a second fragment.
        DispatchDialogUtils.showEnvelopeDialog(wait.get().supportFragmentManager, wait.get(), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, wait.get().supportFragmentManager.fragments.size)

        // After recreate, the restored envelope dialog still shows the pop info's content as its
        // message.
        wait.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val envelope = wait.get().supportFragmentManager.fragments.single() as DialogFragment
        assertEquals("A red envelope", shadowOf(envelope.requireDialog() as android.app.AlertDialog).message)
    }

    @Test
    fun commonDialogGetsAButtonAndLastsAsLongAsItsCountdowns() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An empty button list gets one default button, "Got it" of type 2, added into the same
        // info object.
        val bare = DialogInfo.Builder().setTitle("Moved").build().apply { button = mutableListOf() }
        DispatchDialogUtils.showCommonDialog(page, bare)
        assertEquals("Got it" to 2, bare.button.single().text to bare.button.single().type)

        // Countdowns of 3 and 5 give a showTime of 5000: the longest countdown in milliseconds.
        val timed = DialogInfo.Builder().setTitle("Hurry").addButton(DialogInfo.DialogButtonInfo().apply { btnCountDown = 3 })
            .addButton(DialogInfo.DialogButtonInfo().apply { btnCountDown = 5 }).build()
        DispatchDialogUtils.showCommonDialog(page, timed)
        assertEquals(5000, timed.showTime)
    }

    @Test
    fun dmcHookInfoBecomesADialogOrNothing() {
        val listener = object : DmcDiPushListener<DispatchDmcData.Data> {
            override fun getTargetMsgTypes() = intArrayOf(1)
            override fun onReceived(dmcMsg: DmcMsg<DispatchDmcData.Data>) {}
        }
        // Wraps the hook_info JSON string in a DMC message for the given listener.
        fun hook(json: String) = DispatchDialogUtils.getDmcHookInfo(DmcMsg(JSONObject().put("hook_info", json), listener))
        assertEquals("Late", hook("""{"title":"Late","show_time":3000}""")?.title)
        // Malformed JSON gives null instead of throwing.
        assertNull(hook("{not json"))
    }
}

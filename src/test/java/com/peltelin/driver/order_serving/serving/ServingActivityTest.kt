/*
 * Covers ServingActivity reached by tapping a message: the message's jump must yield a serving
 * link that the package manager resolves to ServingActivity, and the test builds the page from
 * that intent. When the server returns the order, the page caches it, marks it as served and
 * starts recording. Each bottom click broadcast then moves it on until the order is finished and
 * serving and recording stop. When the server refuses the order, the page closes with a toast, and
 * recording is stopped after each test.
 */
package com.peltelin.driver.order_serving.serving

import android.Manifest
import android.app.Activity
import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.msgbox.dispatch.MsgJumpDispatcher
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.google.gson.Gson
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.api
import com.peltelin.driver.order_serving.broadcast
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = AudioRecordManager.getInstance().stopRecord()

    /** Taps a message whose jump opens the order's serving page, and opens the page that takes its link. */
    private fun tapServingMessage(oid: String): Activity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Portal type 99 takes the order id from the JSON string in mExtendValue and yields a
        // serving link carrying that id.
        MsgJumpDispatcher.handleMsgClick(home, Gson().fromJson("""{"mPortalType":99,"mExtendValue":"{\"orderId\":\"$oid\"}"}""", HomeMsg::class.java), 3)
        val link = shadowOf(app).nextStartedActivity
        assertEquals("hhdriver://serving?oid=$oid", link.dataString)
        assertEquals(ServingActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(ServingActivity::class.java, link).setup().get()
    }

    @Test
    fun messageTapServesTheServersOrderThroughItsStatesToTheFinishWhileRecording() {
        // The record permission is granted first so that serving can start recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val server = serve(api("dGetOrderInfo") to """{"errno":0,"data":{"oid":"s1","status":1,"from_name":"Airport T2"}}""",
                "audio/upload" to """{"errno":0}""")
        val page = tapServingMessage("s1")
        idleUntil { OrderCache.getInstance().getOrder("s1") != null }
        assertEquals("Airport T2", OrderCache.getInstance().getOrder("s1").mFromAddr)
        assertEquals("s1", OrderServingService.getInstance().orderCache.orderId)
        assertTrue(AudioRecordService.getInstance().isRecording)

        // Each bottom click advances the order one status, from 1 to 2 here, and two more clicks
        // reach the finished state.
        broadcast("action_order_bottom_click")
        assertEquals(2, OrderCache.getInstance().getOrder("s1").mStatus)
        broadcast("action_order_bottom_click")
        broadcast("action_order_bottom_click")
        server.stop()

        assertTrue(OrderCache.getInstance().getOrder("s1").isFinished)
        assertTrue(page.isFinishing)
        assertFalse(OrderServingService.getInstance().isServing)
        assertFalse(AudioRecordService.getInstance().isRecording)
    }

    @Test
    fun anOrderTheServerRefusesClosesThePageWithTheAppsToast() {
        // errno 1 is treated as a refusal; the toast shows the app's own text rather than the
        // server's errmsg.
        val server = serve(api("dGetOrderInfo") to """{"errno":1,"errmsg":"no such order"}""")
        val page = tapServingMessage("s2")
        idleUntil { page.isFinishing }
        server.stop()

        assertTrue(page.isFinishing)
        assertEquals("The order has changed. Please check it again.", ShadowToast.getTextOfLatestToast())
    }
}

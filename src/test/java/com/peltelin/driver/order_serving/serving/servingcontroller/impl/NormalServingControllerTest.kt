/*
 * Tests NormalServingController on a bare FragmentActivity. Polling the order state must close the
 * page and drop an order the server no longer holds, and checkOrderState decides when a state
 * response means the order is over. Broadcasts for other orders are ignored, while a status error
 * for the served one closes the page with a toast. Arriving at a stopover calls the server, stores
 * its points and speaks its voice text, and serving is exited after every test.
 */
package com.peltelin.driver.order_serving.serving.servingcontroller.impl

import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.api
import com.peltelin.driver.order_serving.broadcast
import com.peltelin.driver.order_serving.serving.model.NOrderStateResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.servedOrder
import com.peltelin.driver.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NormalServingControllerTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val controller = NormalServingController(activity)

    @After
    fun exit() = controller.exitServing()

    private fun state() = controller.stateManager.currentController?.stateType

    @Test
    fun pollingFinishesTheServingOfAnOrderTheServerNoLongerHolds() {
        // is_legal 0 makes the polled order over, so the page finishes and o2 leaves the cache.
        val server = serve(api("dGetOrderState") to """{"errno":0,"data":{"is_legal":0,"order_status":2}}""")
        servedOrder("o2", 2)
        controller.startServing(Intent())
        idleUntil { activity.isFinishing }
        server.stop()

        assertTrue(activity.isFinishing)
        assertNull(OrderCache.getInstance().getOrder("o2"))
    }

    @Test
    fun orderStateIsOverWhenIllegalOrPastTheTrip() {
        fun response(legal: Int, status: Int, errno: Int = 0) = NOrderStateResponse().apply {
            this.errno = errno
            mData = NOrderStateResponse.Data().apply { mIsLegal = legal; mOrderStatus = status }
        }
        // A null response or a non-zero errno never ends the order; otherwise an illegal order is
        // over whatever its status, and a legal one is over at status 5 but not at status 4.
        assertFalse(controller.checkOrderState(null))
        assertFalse(controller.checkOrderState(response(0, 1, errno = 1)))
        assertTrue(controller.checkOrderState(response(0, 1)))
        assertTrue(controller.checkOrderState(response(1, 5)))
        assertFalse(controller.checkOrderState(response(1, 4)))
    }

    @Test
    fun eventsOfAnotherOrderAreLetGoButAStatusErrorIsShown() {
        servedOrder("o3", 4)
        controller.startServing(Intent())
        broadcast("action_order_cancel_by_passenger") { putExtra("params_oid", "other") }
        assertFalse(activity.isFinishing)

        broadcast("action_order_status_error") { putExtra("params_oid", "o3") }
        assertTrue(activity.isFinishing)
        assertEquals("The order has changed. Please check it again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun arrivingAtAStopOverSpeaksAndTakesTheServersPoints() {
        val server = serve(api("dArriveStopoverPoint") to
                """{"errno":0,"data":{"voice":"Stop one reached","stopover_points":[{"stopover_point_id":7,"status":1}]}}""")
        val order = servedOrder("o4", 4)
        controller.startServing(Intent())
        // Stopover point id 7 is sent; the server's answer replaces the order's stopover points,
        // and the wait holds until they are set.
        broadcast("action_arrived_pass_point") { putExtra("order_stopover_point_id", 7) }
        idleUntil { order.stopoverPoints != null }
        server.stop()

        assertEquals(1, order.stopoverPoints.single().status)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Stop one reached", tts.lastSpokenText)
    }
}

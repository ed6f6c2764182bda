/*
 * Checks CancelConfirmActivity, the page that asks whether to hand an order on. It must close on
 * each broadcast tied to the order it was opened for, stay open for a broadcast about another
 * order, and cancel through the dCancelOrder call. open starts the page through actionStart and
 * builds the captured intent, because Robolectric records started activities without launching
 * them.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.widget.TextView
import com.peltelin.driver.R
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.api
import com.peltelin.driver.order_serving.broadcast
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.servedOrder
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.Intent

@RunWith(RobolectricTestRunner::class)
class CancelConfirmActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(oid: String): CancelConfirmActivity {
        val info = PreCancelInfoResponse.CancelInfo.ReassignInfo().apply { title = "Hand the order on?"; content = "c" }
        CancelConfirmActivity.actionStart(app, oid, info)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CancelConfirmActivity::class.java, intent).setup().get()
    }

    @Test
    fun closesOnEachBroadcastAboutAKnownOrder() {
        servedOrder("c1", 1)
        // Seven closing broadcasts: three carry no order id, and the others name c1 in different
        // extras, either a dataModel object, a departure result bundle or params_oid.
        val closers: List<Intent.() -> Unit> = listOf(
            { action = "action_order_cancel_by_passenger" },
            { action = "action_order_canceled_by_driver" },
            { action = "action_serial_view_show" },
            { action = "action_request_modify_destination"; putExtra("dataModel", RequestModifyDestinationModel("c1")) },
            { action = "action_destination_modified_by_passenger"; putExtra("dataModel", RequestModifyDestinationModel("c1")) },
            { action = "action_departure_modified_by_passenger"
              putExtra("bundle_data_modify_departure", ModifyDepartureResultModel(ModifyDepartureResultModel.Data("c1", null, null, null, null, null))) },
            { action = "action_show_order_safety_tips"; putExtra("params_oid", "c1") })
        // A fresh page is opened for each action, as the previous one has already been asked to
        // finish.
        for (fill in closers) {
            val page = open("c1")
            assertEquals("Hand the order on?", page.findViewById<TextView>(R.id.cancel_confirm_title).text)
            val probe = Intent().apply(fill)
            // The action and extras are copied from the probe intent into the one that is
            // broadcast; the assertion message is the action, so a failure names it.
            broadcast(probe.action!!) { putExtras(probe) }
            assertTrue(probe.action, page.isFinishing)
        }
    }

    @Test
    fun staysForAnUnknownOrderAndCancelsThroughTheServer() {
        servedOrder("c2", 1)
        val page = open("c2")
        // An unknown order id in params_oid must not close the page.
        broadcast("action_show_order_safety_tips") { putExtra("params_oid", "unknown") }
        assertFalse(page.isFinishing)

        val server = serve(api("dCancelOrder") to """{"errno":0}""")
        // Once the server accepts the cancel, the page finishes and order c2 is gone from the
        // cache.
        page.findViewById<android.view.View>(R.id.cancel_confirm_cancel_btn).performClick()
        idleUntil { page.isFinishing }
        server.stop()
        assertTrue(page.isFinishing)
        assertNull(OrderCache.getInstance().getOrder("c2"))
    }
}

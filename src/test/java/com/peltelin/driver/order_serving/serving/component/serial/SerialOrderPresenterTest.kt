/*
 * Drives SerialOrderPresenter with a recording fake view and visibility controller. Offers arrive
 * as the action_serial_view_show broadcast carrying a BroadOrder. Every view or visibility call is
 * appended to one list, which is checked in order at the end. The presenter is built with the view
 * already attached, and the sequence covers showing, speaking, accepting, a conflict with a held
 * order, and an offer after the page is destroyed.
 */
package com.peltelin.driver.order_serving.serving.component.serial

import android.speech.tts.TextToSpeech
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.broadcast
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class SerialOrderPresenterTest {

    private val calls = mutableListOf<String>()
    private val view = object : ISerialOrderView {
        override fun onCreateView() { calls += "create" }
        override fun onDestroyView() { calls += "destroy" }
        override fun showOrder(order: BroadOrder) { calls += "order ${order.orderId}" }
        override fun showSpeedOrder(order: BroadOrder) { calls += "speed ${order.orderId}" }
        override fun hideOrder() { calls += "hide" }
        override fun onOrderConflict() { calls += "conflict" }
    }
    private val visible = object : SerialOrderComponent.VisibleController {
        override fun show() { calls += "visible" }
        override fun hide() { calls += "gone" }
    }
    private val presenter = SerialOrderPresenter(RuntimeEnvironment.getApplication(), visible).apply { attachView(view) }

    private fun offer(oid: String, type: Int) = broadcast("action_serial_view_show") {
        putExtra("param_serial_broad_order", BroadOrder().apply { orderId = oid; orderType = type; mPlayTxt = "Next order" })
    }

    @Test
    fun offeredSerialOrderIsShownSpokenAndAcceptedOrConflicts() {
        presenter.onCreatePage(null)
        // Order type 4 is shown with showSpeedOrder, type 1 with showOrder, each followed by
        // showing the panel.
        offer("s1", 4)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Next order", tts.lastSpokenText)
        // 65 seconds are written as 1:05 for the type 4 offer, while for the type 1 offer below 30
        // seconds stay as "30 s" under a different label.
        assertEquals("Got it (1:05)", presenter.getGrabBtnCountDownMsg(65))

        // Accepting hides the order and the panel; the cache is then cleared so the next offer is
        // not taken as a conflict.
        presenter.acceptOrder(null, "s1")
        BroadOrderManager.getInstance().orderCache.clearCacheWhenDispatcherChange()
        offer("s2", 1)
        assertEquals("Take the next order (30 s)", presenter.getGrabBtnCountDownMsg(30))
        // With another order b1 held in the broad order cache, offer s3 ends in onOrderConflict
        // instead of being shown.
        BroadOrderManager.getInstance().orderCache.order = BroadOrder().apply { orderId = "b1" }
        offer("s3", 1)
        BroadOrderManager.getInstance().orderCache.clearCacheWhenDispatcherChange()
        presenter.onDestroyPage()
        // After onDestroyPage this offer must add nothing to the calls.
        offer("s4", 4)

        assertEquals(listOf("create", "speed s1", "visible", "hide", "gone", "order s2", "visible", "conflict", "destroy", "gone"), calls)
    }
}

/*
 * Follows a pushed pick-up point change for the served order m1. The common push of type 114 makes
 * the app call dUpdateDeparture with the update id and order id. The app then writes the returned
 * address, poi id and latitude into the cached order, speaks the returned text and broadcasts the
 * result. The test waits for the broadcast, then fires the speech engine's init callback before
 * reading what was spoken.
 */
package com.peltelin.driver.order_serving.modifydeparture

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.hhPush
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.api
import com.peltelin.driver.order_serving.servedOrder
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class ModifyDeparturePushTest {

    @Test
    fun movedPickUpPointUpdatesTheOrderIsSpokenAndBroadcast() {
        val order = servedOrder("m1", 1)
        val server = serve(api("dUpdateDeparture") to
                """{"errno":0,"data":{"oid":"m1","lat":1.5,"lng":2.5,"address":"Gate 2","poi_id":"p9","tts":"Pick-up moved"}}""")
        val results = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                results += ModifyDepartureHelper.parseModifyDepartureResult(intent)?.data?.address
            }
        }
        LocalBroadcastManagerUtils.registerLocalBroadcast(receiver, ModifyDepartureHelper.ACTION_RECEIVE_MODIFY_DEPARTURE_RESULT)
        hhPush(PushMessageType.kPushMessageTypeCommonMsgReq, """{"type":114,"data":{"oid":"m1","update_id":"u1"}}""")
        idleUntil { results.isNotEmpty() }
        LocalBroadcastManagerUtils.unregisterLocalBroadcast(receiver)
        server.stop()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        // The request body carries both ids as form fields, update_id first.
        assertEquals("update_id=u1&oid=m1", server.received("/" + api("dUpdateDeparture")))
        assertEquals(listOf("Gate 2"), results)
        // mFromLat is compared with the double 1.5 taken from the response.
        assertEquals(listOf("Gate 2", "p9", 1.5), listOf(order.mFromAddr, order.mFromPoiId, order.mFromLat))
        assertEquals("Pick-up moved", tts.lastSpokenText)
    }
}

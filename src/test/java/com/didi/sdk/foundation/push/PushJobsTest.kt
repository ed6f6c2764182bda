/*
 * Feeds hand-built push frames into the push client and checks where they end up: typed message
 * listeners, pay listeners, the arrival report sent to a local test server, and the push service's
 * foreground notification and link-state broadcasts. The top-level helpers wrap a payload in a
 * push message, deliver it under a message type and then drain the main looper. Tests that need
 * the server wait with idleUntil and stop the server afterwards.
 */
package com.didi.sdk.foundation.push

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.api.push.message.DmcMsg
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.PushConnService
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.servedOrder
import com.peltelin.driver.serve
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hands the push connection a business push of the types, as the server sends it. */
fun push(msgType: MsgType, payloadType: PushMessageType, payload: ByteArray, pId: Long? = null) {
    // p_id stays null unless given; in this file only the arrival-report test sets it.
    val msg = PushMsg.Builder().type(payloadType.value).payload(ByteString.of(*payload)).p_id(pId).build()
    PushClient.getClient().deliver(msgType.value, msg.toByteArray())
    // Draining the main looper runs whatever the delivery posted there, so callers can assert
    // right after push returns.
    shadowOf(Looper.getMainLooper()).idle()
}

/** An HH push: a JSON object. */
fun hhPush(payloadType: PushMessageType, json: String) = push(MsgType.kMsgTypeHhPushMessageReq, payloadType, json.toByteArray())

@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    class Body(val title: String?)

    // Records the body title of every message that arrives for its single target type.
    class Dmc(private val type: Int) : DmcDiPushListener<Body> {
        val titles = mutableListOf<String?>()
        override fun getTargetMsgTypes() = intArrayOf(type)
        override fun onReceived(dmcMsg: DmcMsg<Body>) {
            titles += dmcMsg.body.title
        }
    }

    // Registers one listener per type, hands them to block in the same order so they can be
    // destructured, and unregisters them at the end so later tests' pushes don't reach them.
    private fun dmcListeners(vararg types: Int, block: (List<Dmc>) -> Unit) {
        val listeners = types.map { Dmc(it) }
        listeners.forEach { PushService.getInstance().registerDmcDiPushListener(it) }
        block(listeners)
        listeners.forEach { PushService.getInstance().unregisterDmcDiPushListener(it) }
    }

    @Test
    fun dmcPushReachesTheListenersOfItsTypeOnly() = dmcListeners(7, 8) { (seven, eight) ->
        hhPush(PushMessageType.kPushMessageTypeUnifyReq, """{"msg_type":7,"title":"Hh"}""")
        // Here the title is an array, not a string, so this message is expected not to reach the
        // type-7 listener.
        hhPush(PushMessageType.kPushMessageTypeUnifyReq, """{"msg_type":7,"title":[1]}""")
        // The app push carries its type as a string field and its body as JSON text, and is still
        // routed to the type-8 listener.
        val wire = UnifyReq.Builder().msg_type("8").msg_body("""{"title":"Wire"}""").build()
        push(MsgType.kMsgTypeAppPushMessageReq, PushMessageType.kPushMessageTypeUnifyReq, wire.toByteArray())

        assertEquals(listOf("Hh"), seven.titles)
        assertEquals(listOf("Wire"), eight.titles)
    }

    @Test
    fun malformedOrUnknownPushesReachNoListener() = dmcListeners(7) { (seven) ->
        PushClient.getClient().deliver(MsgType.kMsgTypeHhPushMessageReq.value, byteArrayOf(-1, -1, -1))
        hhPush(PushMessageType.kPushMessageTypeUnifyReq, "not json")
        push(MsgType.kMsgTypeAppPushMessageReq, PushMessageType.kPushMessageTypeUnifyReq, "not wire".toByteArray())
        hhPush(PushMessageType.kPushMessageTypeCommonMsgReq, """{"msg_type":7,"title":"Common"}""")

        assertEquals(emptyList<String>(), seven.titles)
    }

    @Test
    fun payPushTellsThePayListenersOncePerOrder() {
        val results = mutableListOf<String>()
        val listener = PayServiceProviderImpl.PayResultListener { oid, paid, msg -> results += "$oid $paid $msg" }
        PayServiceProviderImpl.listeners += listener
        // Order p1 is set up first. Of the three pay pushes, the repeat for p1 and the one with an
        // empty oid add no further result.
        servedOrder("p1", 4)
        for (oid in listOf("p1", "p1", "")) {
            push(MsgType.kMsgTypeAppPushMessageReq, PushMessageType.kPushMessageTypeDriverMsgPayReq,
                    DriverMsgPayReq.Builder().oid(oid).build().toByteArray())
        }
        PayServiceProviderImpl.listeners -= listener

        assertEquals(listOf("p1 true Paid"), results)
    }

    @Test
    fun arrivalOfAnAppPushIsReported() {
        val server = serve("server/msgmonitor/update" to """{"errno":0}""")
        // An IM app push with p_id 42; the report is expected to carry it as the string "42".
        push(MsgType.kMsgTypeAppPushMessageReq, PushMessageType.kPushMessageTypeIM, byteArrayOf(), pId = 42)
        // The report reaches the server only later, so the test polls until the server has
        // recorded it.
        idleUntil { server.received("/server/msgmonitor/update") != null }
        server.stop()

        assertTrue(server.received("/server/msgmonitor/update")!!.startsWith("""{"p_id":"42","state":3,"token":"""))
    }

    @Test
    fun connectionStateIsShownAndAKickedOffConnectionComesBack() {
        val server = serve("passport/login/v5/pushTicket" to """{"errno":0}""")
        // With kick-off handling on, a kicked-off disconnect is expected to come back on its own.
        // It also sends a request containing a ticket to the served pushTicket path.
        PushService.getInstance().init(PushConfig.build {
            app(RuntimeEnvironment.getApplication())
            pushHost("push.platform.example")
            needHandleKickOffError(true)
            callback(object : PushConfig.Callback {
                override fun getNotificationConfigProvider() = object : PushConfig.NotificationConfigProvider {
                    override fun getPushConnectingTitle() = "Connecting"
                    override fun getPushConnectedTitle() = "Up"
                    override fun getPushDisconnectedTitle() = "Down"
                }

                override fun getExtraPushUploadParams() = mapOf("brand" to "x")
            })
        })
        val states = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states += intent.action
            }
        }
        // Collects the actions of both link-state broadcasts in order of arrival.
        LocalBroadcastManagerUtils.registerLocalBroadcast(receiver, PushConstants.ACTION_PUSH_CONNECTED, PushConstants.ACTION_LINK_STATE_OFFLINE)
        val service = Robolectric.buildService(PushConnService::class.java).create()
        // Reads the text of the last foreground notification; it follows the titles given by the
        // notification config provider.
        fun shown() = shadowOf(service.get()).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // The connection is expected to be up as soon as the service is created.
        assertEquals("Up", shown())

        PushClient.getClient().disconnect(PushClient.CODE_KICKED_OFF)
        assertEquals("Down", shown())
        idleUntil { PushClient.getClient().isConnected }
        // One more drain lets the final online broadcast land before the receiver is unregistered.
        shadowOf(Looper.getMainLooper()).idle()
        service.destroy()
        LocalBroadcastManagerUtils.unregisterLocalBroadcast(receiver)
        server.stop()

        assertTrue(server.received("/passport/login/v5/pushTicket")!!.contains("ticket"))
        assertEquals(listOf("action_link_state_online", "action_link_state_offline", "action_link_state_online"), states)
        // The extra upload params from the config callback are merged into the map passed in.
        assertEquals(mapOf("a" to 1, "brand" to "x"), PushFlavorConfig.resolvePushIdUploadParams(mutableMapOf("a" to 1)))
    }
}

/*
 * Sends the driver-feature update and the listening-state check to a loopback JDK HttpServer,
 * which records each request body by the path part after "driver/". RequestEnvService is pointed
 * at that server through a system property. The update coroutine runs on the main dispatcher and
 * the check is started directly, so the two calls are in flight together. The test waits until the
 * shared callback has seen both answers and then checks the parameters of each body.
 */
package com.didi.sdk.business.core.statedetection

import com.didi.unifylogin.store.LoginStore
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.business.core.statedetection.viewmodel.UpdateDriverFeatureCoroutine
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peltelin.driver.idleUntil
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class StateDetectRequestsTest {

    @Test
    fun featureUpdateGoesAsJsonWithTheDriversTicketAndTheStatusCheckWithTheNoticeState() {
        // The token stored here is expected back as the "ticket" of the update request.
        LoginStore.getInstance().setToken("T1")
        val bodies = ConcurrentHashMap<String, String>()
        // Port 0 lets the system pick a free port. The map is concurrent because the server's
        // handler threads write to it while the test thread reads.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                bodies[exchange.requestURI.path.substringAfterLast("driver/")] = String(exchange.requestBody.readBytes())
                val answer = """{"errno":0}""".toByteArray()
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            start()
        }
        // Every request below uses this property as its base URL.
        System.setProperty(RequestEnvService.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}")
        val answers = mutableListOf<String>()
        val callback = object : NetRequestCallback<BaseNetResponse> {
            // The id passed to the callback is the request path, which the set of answers below
            // relies on.
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) { answers += "ok $id" }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { answers += "error $id" }
        }

        val feature = StateDetectBean.WeakInfo.DriverFeature().apply { value = 1 }
        GlobalScope.launch(Dispatchers.Main) { UpdateDriverFeatureCoroutine(listOf(feature), callback).invoke(this) }
        StateDetectRemoteBiz().doOrderListeningStateCheckRequest(callback)
        idleUntil { answers.size == 2 }
        server.stop(0)

        assertEquals(setOf("ok dUpdateDriverFeature/index", "ok dCheckDriverStatus"), answers.toSet())
        val update = Gson().fromJson(bodies["dUpdateDriverFeature/index"], JsonObject::class.java)
        assertEquals("T1", update["ticket"].asString)
        // update_features is sent as a JSON string that holds the array, not as a nested array.
        assertEquals("""[{"value":1}]""", update["update_features"].asString)
        assertEquals("2", update["access_key_id"].asString)
        assertEquals("1.0", update["appversion"].asString)
        // The check request is form-encoded and carries only message_notice_status=0.
        assertEquals("message_notice_status=0", bodies["dCheckDriverStatus"])
    }
}

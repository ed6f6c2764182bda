/*
 * Sends real requests through NetClient to a stub server. The tests check how answers reach a
 * NetRequestCallback: parsed into the callback's type, or reported as errors, and on which thread.
 * request() builds each call from the environment's base URL and a path, and turns every outcome
 * into one comparable string. The last test turns on the new-privacy toggle and checks that a
 * listed parameter is dropped from a login request.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetClientTest {

    /**
     * The callback's type; the JSON "data" field lands in data.
     */
    class Answer : BaseNetResponse() {
        var data: String? = null
    }

    private fun request(path: String, threadType: ThreadType, done: (String) -> Unit) =
            NetClient.getInstance().execute(
                    NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl).path(path).threadType(threadType).build(),
                    object : NetRequestCallback<Answer> {
                        override fun onReceiveResponse(id: String?, result: Answer?) =
                                done("ok ${result?.data} main=${Looper.myLooper() == Looper.getMainLooper()}")

                        override fun onReceiveError(id: String?, response: BaseNetResponse?) =
                                done("error $id ${response?.errno} ${response?.errmsg}")
                    })

    @Test
    fun answersAreReadIntoTheCallbacksTypeOrReportedAsErrors() {
        val server = serve("biz-api/v1/driver/ok" to """{"errno":0,"data":"menu"}""",
                "biz-api/v1/driver/refused" to """{"errno":101,"errmsg":"not signed in"}""",
                "biz-api/v1/driver/broken" to "not json")
        val seen = mutableListOf<String>()
        // "missing" has no stub; all four requests are sent before any answer is awaited.
        for (path in listOf("ok", "refused", "broken", "missing")) request(path, ThreadType.MAIN) { seen += it }
        idleUntil { seen.size == 4 }
        server.stop()

        // Compared as a set because the answers may arrive in any order; both a non-JSON body and
        // an unknown path come back as errno -1 with no message.
        assertEquals(setOf("ok menu main=true", "error refused 101 not signed in", "error broken -1 null",
                "error missing -1 null"), seen.toSet())
    }

    @Test
    fun workerRequestsAnswerOnTheirOwnThread() {
        val server = serve("biz-api/v1/driver/ok" to """{"errno":0,"data":"x"}""")
        val latch = CountDownLatch(1)
        var seen = ""
        request("ok", ThreadType.WORKER) { seen = it; latch.countDown() }
        // The callback arrives on a worker thread, so the test thread blocks on the latch for up
        // to 10 s instead of idling the looper.
        latch.await(10, TimeUnit.SECONDS)
        server.stop()

        assertEquals("ok x main=false", seen)
    }

    @Test
    fun newPrivacyToggleDropsTheListedParamsFromTheRequest() {
        val server = serve("biz-api/v1/driver/dLogin/index" to """{"errno":0}""")
        // The stub server's URL is listed in remove_urls, and id_card_no is the parameter to
        // remove.
        Apollo.setToggle("kfdriver_privacy_remove_params", true, mapOf("allow_new_privacy" to 1,
                "remove_urls" to server.url(), "remove_params" to "id_card_no"))
        AbManager.getInstance().refresh()
        LoginRelativeBiz().doLoginByTicket("t", "110", null)
        idleUntil { server.received("/biz-api/v1/driver/dLogin/index") != null }
        server.stop()

        // The body is only the token; the same login without the toggle also sends "&id_card_no="
        // (see LoginTest).
        assertEquals("token=t", server.received("/biz-api/v1/driver/dLogin/index"))
    }
}

/*
 * Exercises the payment sign SDK against the loopback PayServer. It covers the fields of a
 * withhold sign request, and failure on an unreadable body, a 404 or no server. It also covers
 * month-pay polling after the activity resumes until the status is final, and the error code for
 * each failed sign. Further tests cover bind-error tracking per channel, fetching the sign list,
 * one-tap sign on the pay page and the sign bubble's layout. Before each test a driver id 9, a
 * city 12 and a login token tk are stored. These reappear as passenger_id, city_id and token in
 * requests and events.
 */
package com.didi.payment.sign

import com.didi.unifylogin.store.LoginStore
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.didi.payment.PayServer
import com.didi.payment.sign.sdk.open.constant.ErrorCodes
import com.didi.payment.sign.sdk.open.constant.SignChannel
import com.didi.payment.sign.sdk.open.hundredfiftyiqgnle.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.server.SignServiceImpl
import com.didi.payment.sign.sdk.server.bean.SignResult
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didi.payment.sign.sdk.sign.monthpay.MonthPayImpl
import com.didi.payment.sign.track.TrackUtil
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.ImConfigPrefs
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.open.SignListHelper
import com.kf.universal.pay.onecar.SignGuideHelper
import com.kf.universal.pay.onecar.util.dpToPx
import com.kf.universal.pay.onecar.view.onecar.PayGuideSignBubbleView
import com.kf.universal.pay.sdk.method.model.SignGuideModel
import com.peltelin.driver.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SignTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        ImConfigPrefs.getInstance(app).setDriver(null, "9")
        DriverInfoPrefs.getInstance(app).putString(DriverInfoPrefs.driverCityIdKey, "12")
        LoginStore.getInstance().setToken("tk")
        OmegaSDK.getEvents().clear()
    }

    /**
     * Turns success into "ok" plus the SignResult errmsg, and failure into "failed", so tests
     * compare plain strings.
     */
    private fun <T> answer(done: (String) -> Unit) = object : RpcService.Callback<T> {
        override fun onSuccess(result: T) = done("ok ${(result as? SignResult)?.errmsg}")
        override fun onFailure(e: IOException) = done("failed")
    }

    @Test
    fun withholdSignSendsItsFieldsAndReadsTheAnswer() {
        // The server points the app at itself through a system property, and use closes it when
        // the block ends.
        PayServer("$PASSENGER/withholdSign" to listOf("""{"errno":0,"errmsg":"go sign"}""")).use { server ->
            var seen = ""
            SignServiceImpl(app).sign(SignChannel.wechatPayChannel, 24, "wx1", "app://back", "", answer<SignResult> { seen = it })
            idleUntil { seen.isNotEmpty() }

            assertEquals("ok go sign", seen)
            val request = server.requests.single()
            // The token appears both in the query and in the token header.
            assertTrue(request, request.startsWith("GET /$PASSENGER/withholdSign?") && request.endsWith(" token=tk"))
            for (field in listOf("token=tk", "channel=101-1-001", "platform=2", "channel_id=194", "bind_type=24",
                    "sign_channel_appid=wx1", "return_url=app://back", "sign_scene=1")) {
                assertTrue("$field in $request", request.contains(field))
            }
            // The empty fifth argument leaves callback_params out of the request.
            assertTrue(request, !request.contains("callback_params"))
        }
    }

    @Test
    fun noAnswerAnHttpErrorOrAnUnreadableAnswerIsAFailure() {
        val seen = mutableListOf<String>()
        // Cancel gets a body that is not JSON, and querySignInfo hits a path without answers,
        // which is a 404; both must end as failures.
        PayServer("$PASSENGER/withholdCancel" to listOf("not json")).use {
            SignServiceImpl(app).cancel(SignChannel.alipayChannel, 1, answer { seen += "cancel $it" })
            SignServiceImpl(app).querySignInfo(answer { seen += "info $it" })
            idleUntil { seen.size == 2 }
        }
        // After the server is closed, nothing answers at its address, so polling fails too.
        SignServiceImpl(app).pollStatus(SignChannel.alipayChannel, 1, 0, answer { seen += "poll $it" })
        idleUntil { seen.size == 3 }
        assertEquals(setOf("cancel failed", "info failed", "poll failed"), seen.toSet())
    }

    @Test
    fun monthPayPollsOnceBackUntilTheSignIsFinal() {
        val pending = """{"errno":0,"sign_status":0}"""
        // Two pending answers, then a signed one; the server repeats the last answer if asked
        // again.
        PayServer(POLL to listOf(pending, pending, """{"errno":0,"sign_status":1}""")).use { server ->
            val results = mutableListOf<String>()
            val monthPay = MonthPayImpl(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
            monthPay.sign(SignParam(), SignCallback { code, _, channel -> results += "$code $channel" })
            // Signing alone sends nothing; polling only starts when the activity resumes.
            assertTrue(server.requests.isEmpty())

            monthPay.onActivityResume()
            idleUntil { results.isNotEmpty() }
            // A second resume after the result sends no more requests: 3 in total (pending,
            // pending, signed), with polling_times counting them.
            monthPay.onActivityResume()

            // The result reports channel 408.
            assertEquals(listOf("${ErrorCodes.success} 408"), results)
            assertEquals(3, server.requests.size)
            assertTrue(server.requests.last(), server.requests.last().contains("polling_times=3"))
        }
    }

    @Test
    fun aFailedSignARefusedPollOrNoAnswerEndsTheSignWithItsError() {
        val results = mutableListOf<Int>()
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun sign() {
            val before = results.size
            val monthPay = MonthPayImpl(page)
            monthPay.sign(SignParam(), SignCallback { code, _, _ -> results += code })
            monthPay.onActivityResume()
            idleUntil { results.size > before }
        }
        // A final status of 2 gives unknownError, an errno of 10608 gives serverError, and no
        // server gives networkError.
        PayServer(POLL to listOf("""{"errno":0,"sign_status":2}""")).use { sign() }
        PayServer(POLL to listOf("""{"errno":10608,"errmsg":"refused"}""")).use { sign() }
        sign()
        assertEquals(listOf(ErrorCodes.unknownError, ErrorCodes.serverError, ErrorCodes.networkError), results)
    }

    @Test
    fun bindErrorsOfEachChannelAreTrackedWithTheUser() {
        // Channel 1 matches none of the named channels and records no event, so only three bind
        // errors are expected.
        for (channel in listOf(SignChannel.wechatChannel, SignChannel.qqChannel, SignChannel.netbankChannel, 1)) {
            TrackUtil.trackBindError(channel, "no")
        }
        // This track call adds city_id and passenger_id from the stored prefs.
        TrackUtil.track(app, "kf_payset_sign_channel_ck")
        assertEquals(listOf("tong_p_x_password_free_wechat_bind_error {errMsg=no}",
                "tong_p_x_password_free_qq_bind_error {errMsg=no}", "tong_p_x_password_free_netbank_bind_error {errMsg=no}",
                "kf_payset_sign_channel_ck {city_id=12, passenger_id=9}"), OmegaSDK.getEvents())
    }

    @Test
    fun signListIsReadForTheTokenOrNullWithoutAnswer() {
        val list = """{"errno":0,"sign_list":[{"channel_id":134,"name":"Alipay","sign_status":1}]}"""
        PayServer("$PASSENGER/withholdSignInfo" to listOf(list)).use { server ->
            var status: SignStatus? = null
            // The explicit token tk2 is sent in place of the login token, with bind_type 36.
            SignListHelper.getSignList(app, "tk2") { status = it }
            idleUntil { status != null }
            val info = status!!.signList.single()
            assertEquals("134 Alipay 1", "${info.channelId} ${info.name} ${info.signStatus}")
            assertTrue(server.requests.single(), server.requests.single().contains("bind_type=36"))
            // The trailing space checks that the value is exactly tk2, not a prefix of a longer
            // token.
            assertTrue(server.requests.single(), server.requests.single().contains("token=tk2 "))
        }
        var answered = false
        // The status starts non-null so that the null below proves the callback was given null
        // when no server answers.
        var status: SignStatus? = SignStatus()
        SignListHelper.getSignList(app, "tk2") { status = it; answered = true }
        idleUntil { answered }
        assertNull(status)
    }

    @Test
    fun oneTapSignOnThePayPageSignsWhenThePageIsBackAndTracksTheEnd() {
        PayServer(POLL to listOf("""{"errno":0,"sign_status":1}""")).use {
            val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            var signed = false
            SignGuideHelper.doSign(page.get(), SignGuideModel().apply { channelId = 408 }) { signed = it }
            // Pausing and resuming stands for coming back to the pay page, which starts the poll.
            page.pause().resume()
            idleUntil { signed }
            assertEquals(listOf("kf_pay_sign_end {appid=1, city_id=12, cityid=12, passenger_id=9, token=tk}"), OmegaSDK.getEvents())
        }
    }

    @Test
    fun signBubbleSitsBelowItsItemUntilClosed() {
        val container = RelativeLayout(app)
        // The item spans y from 100 to 300.
        val item = View(app).apply { layout(0, 100, 50, 300) }
        val bubble = PayGuideSignBubbleView(app)
        val model = SignGuideModel().apply { channelId = 134; bubbleText = "Sign Alipay" }
        SignGuideHelper.addBubbleView(app, container, model, item, bubble, false)

        val params = bubble.layoutParams as RelativeLayout.LayoutParams
        // The bubble's top margin is the item's bottom (300) minus 16 dp; its right margin is 18
        // dp.
        assertEquals("${300 - 16.dpToPx()} ${18.dpToPx()}", "${params.topMargin} ${params.rightMargin}")
        // After the close button (child 1) is clicked, adding the bubble again for the same model
        // leaves the container empty.
        bubble.getChildAt(1).performClick()
        SignGuideHelper.addBubbleView(app, container, model, item, bubble, false)
        assertEquals(0, container.childCount)
    }

    private companion object {
        const val PASSENGER = "web_wallet/passenger"
        const val POLL = "$PASSENGER/withholdPollingQuery"
    }
}

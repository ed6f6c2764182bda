/*
 * Checks the pay module's wiring to the driver's data: common params, headers and pay params at
 * start, tracked events, and the identity check request. It also covers answer parsing, coupon
 * selection from H5, union pay results and text helpers. Before each test, signIn writes city 12,
 * car type comfort, order o1 and token tk, and clears recorded events; tearDown clears the order
 * id again. Network tests run against PayServer, which answers given paths with set JSON and keeps
 * each request it received as text.
 */
package com.kf.universal

import com.didi.unifylogin.store.LoginStore
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.didi.onehybrid.container.HybridableContainer
import com.didi.payment.PayServer
import com.didi.payment.base.utils.PayHostUtil
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.Gson
import com.kf.universal.auth.api.verify.VerifyServiceImpl
import com.kf.universal.auth.api.verify.bean.IdentityBean
import com.kf.universal.base.config.HeaderProviderHolder
import com.kf.universal.base.holder.PayFlowHolder
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.hybrid.PayHybridModule
import com.kf.universal.base.payparam.PayTracker
import com.kf.universal.base.provider.PayParamsProvider
import com.kf.universal.pay.onecar.util.getInitScrollNumStr
import com.kf.universal.pay.onecar.util.notNullOrBlankToVisible
import com.kf.universal.pay.onecar.util.setTextOrDefault
import com.kf.universal.pay.onecar.util.visibleOrInvisible
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod
import com.kf.universal.pay.sdk.method.unionpay.UnionPayTransparentActivity
import com.peltelin.driver.idleUntil
import com.unionpay.UPPayAssistEx
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class UniversalPayTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so an activity is built only by tests that use it.
     */
    private val page by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun signIn() {
        DriverInfoPrefs.getInstance(app).apply {
            // clearAll runs first, so values written earlier do not reach the pay params.
            clearAll()
            putString(DriverInfoPrefs.driverCityIdKey, "12")
            putString(DriverInfoPrefs.carTypeKey, "comfort")
        }
        OrderServingService.getInstance().orderCache.orderId = "o1"
        LoginStore.getInstance().setToken("tk")
        OmegaSDK.getEvents().clear()
    }

    @After
    fun tearDown() {
        OrderServingService.getInstance().orderCache.orderId = null
    }

    @Test
    fun payInitAtTheStartGivesThePaySdksTheDriversTokenAppOrderAndPayHost() {
        // channel is the app channel string and platform is the Int 2; token is the signed-in
        // token.
        assertEquals(mapOf("token" to "tk", "channel" to "101-1-001", "platform" to 2),
                PayFlowHolder.getCommonParamsProvider().getParams(app))
        assertEquals(mapOf("token" to "tk"), HeaderProviderHolder.getHeaderProvider().headers)
        val params = PayParamsProvider.getPayParams()
        // Reads, in order, token tk, app id 1, city 12, car level comfort and order o1.
        assertEquals("tk 1 12 comfort o1", "${params.outToken} ${params.appID} ${params.cityId} ${params.carLevel} ${params.oid}")
        // use stops the server when the block ends; the pay host is the driver.server system
        // property with a trailing slash.
        PayServer().use { assertEquals(System.getProperty("driver.server") + "/", PayHostUtil.getHost(app)) }
    }

    @Test
    fun payEventsCarryTheCurrentOrder() {
        PayTracker.track("kf_pay_payIt_ck")
        // The event carries business_id, carlevel, order_id, order_status and source; of these,
        // carlevel and order_id come from the sign-in data.
        assertEquals(listOf("kf_pay_payIt_ck {business_id=0, carlevel=comfort, order_id=o1, order_status=0, source=0}"),
                OmegaSDK.getEvents())
    }

    @Test
    fun identityCheckPostsItsFormAndReadsTheAnswer() {
        // The server answers the identity verify path with errno 0 and pass true.
        PayServer("web_wallet/passenger/pay/channel/identity/verify" to listOf("""{"errno":0,"data":{"pass":true}}""")).use { server ->
            var bean: IdentityBean? = null
            // The arguments become form fields: 134 as channel_id, tk as token, 7 as
            // unifiedProductId, OP_TYPE_AUTH_CODE as op_type=2 and c1 as auth_code.
            VerifyServiceImpl(app).checkIdentity(134, "tk", 7, VerifyServiceImpl.OP_TYPE_AUTH_CODE, "c1",
                    object : RpcService.Callback<IdentityBean> {
                        override fun onSuccess(result: IdentityBean) { bean = result }
                        override fun onFailure(e: IOException) {}
                    })
            // The request is answered on another thread, so the test runs the looper until bean is
            // set.
            idleUntil { bean != null }

            assertEquals("""0 {"pass":true}""", "${bean!!.errno} ${bean!!.data}")
            val request = server.requests.single()
            // The request text is passed as the message, so a failed check shows it.
            assertTrue(request, request.startsWith("POST /web_wallet/passenger/pay/channel/identity/verify "))
            // publicParam carries a JSON object that holds the channel.
            for (field in listOf("token=tk", "channel_id=134", "unifiedProductId=7", "op_type=2", "auth_code=c1",
                    "publicParam={", "\"channel\":\"101-1-001\"")) {
                assertTrue("$field in $request", request.contains(field))
            }
        }
    }

    class Coupon {
        var id: String? = null
    }

    @Test
    fun payAnswersAreReadIntoTheirDataOrGiveTheError() {
        val seen = mutableListOf<String>()
        // HttpCallback reads each answer's data into Coupon and calls onSuccess, or calls onFail
        // with a code and message.
        val callback = HttpCallback(app, Coupon::class.java, object : PayServiceCallback<Coupon> {
            override fun onSuccess(result: Coupon) { seen += "ok ${result.id}" }
            override fun onFail(error: Error) { seen += "fail ${error.code} ${error.msg}" }
        })
        // Three answers: errno 0 with an object, errno 0 with an array that cannot be read as
        // Coupon, and errno 101.
        for (json in listOf("""{"errno":0,"data":{"id":"c1"}}""", """{"errno":0,"data":[1]}""", """{"errno":101,"errmsg":"no"}""")) {
            callback.onSuccess(Gson().fromJson(json, BaseResponse::class.java))
        }
        callback.onFailure(IOException())
        val netFailed = "fail -1 Network error, please try again"
        // Unreadable data gives the same -1 network error as a failed request; errno 101 passes
        // its code and errmsg through.
        assertEquals(listOf("ok c1", netFailed, "fail 101 no", netFailed), seen)
    }

    @Test
    fun payH5SelectsACouponOrCancelsItForItsPage() {
        val container = object : HybridableContainer {
            override fun getActivity() = page
        }
        // select_best_combination 1 is passed on as an int extra; the page gets RESULT_OK and is
        // finished.
        PayHybridModule(container).selectedCoupon(JSONObject("""{"coupon_id":"c7","select_best_combination":1}"""), null)
        val result = shadowOf(page).resultIntent
        assertEquals("${Activity.RESULT_OK} c7 1", "${shadowOf(page).resultCode} ${result.getStringExtra("para_coupons_select")} " +
                "${result.getIntExtra("para_select_best_combination", -1)}")
        assertTrue(page.isFinishing)

        // Cancelling sets the result with an empty coupon id.
        PayHybridModule(container).cancelSelectedCoupon(JSONObject(), null)
        assertEquals("", shadowOf(page).resultIntent.getStringExtra("para_coupons_select"))
    }

    @Test
    fun unionPayAnswersUnpaidUnlessTheChannelSaysPaid() {
        val results = mutableListOf<String>()
        // For null no answer is set, so the channel keeps its current one; otherwise the answer is
        // set before paying.
        for (answer in listOf(null, "success", "fail")) {
            answer?.let { UPPayAssistEx.setAnswer(it) }
            val method = UnionPayMethod<PrepayInfo>(page)
            method.mCallBack = object : PayMethod.CallBack {
                override fun onPaySuccess() { results += "paid" }
                override fun onPayFail(code: Int, msg: String) { results += "unpaid $code" }
            }
            // dopay starts an activity carrying orderInfo; building UnionPayTransparentActivity
            // with that intent runs the payment, which reports through mCallBack.
            method.dopay(PrepayInfo().apply { unionPayParams = PrepayInfo.UnionPayParams().apply { orderInfo = "tn1" } })
            val intent = shadowOf(page).nextStartedActivity
            assertEquals("tn1", intent.getStringExtra("orderInfo"))
            Robolectric.buildActivity(UnionPayTransparentActivity::class.java, intent).setup()
        }
        UPPayAssistEx.setAnswer("cancel")
        // The round with no answer set here ends as unpaid 1; success gives paid and fail gives
        // unpaid 5.
        assertEquals(listOf("unpaid 1", "paid", "unpaid 5"), results)
    }

    @Test
    fun payPageTextHelpers() {
        assertEquals("01.29", getInitScrollNumStr("12.30"))
        val text = TextView(app)
        // A blank string counts as empty: the call returns false and hides the view with GONE.
        assertEquals(false, text.notNullOrBlankToVisible(" "))
        assertEquals(View.GONE, text.visibility)
        // null hides the view with INVISIBLE, which keeps its layout space.
        text.visibleOrInvisible(null)
        assertEquals(View.INVISIBLE, text.visibility)
        // An empty text is replaced by the default.
        text.setTextOrDefault("", "-")
        assertEquals("-", text.text.toString())
    }
}

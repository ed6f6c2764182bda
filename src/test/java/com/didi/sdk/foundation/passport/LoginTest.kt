package com.didi.sdk.foundation.passport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.foundation.passport.sdk.hundredfiftyiqgnle.DriverLoginSdk
import com.didi.unifylogin.entrance.OneLoginActivity
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.R
import com.peltelin.driver.app.AppSession
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the page that the login SDK started, types the text and submits it. */
    private fun submitOnStartedPage(text: String): Activity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OneLoginActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(OneLoginActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(android.R.id.edit).setText(text)
        page.findViewById<View>(android.R.id.button1).performClick()
        return page
    }

    @Test
    fun signInOnTheLoginPageReachesTheListenersAndApolloAndSignOutEndsTheSession() {
        val loginStates = mutableListOf<Boolean>()
        DriverInfoService.getInstance().addLoginStateChangedListener { loginStates += it }
        val toggles = Apollo.getLastRequest()
        assertFalse(DriverLoginSdk.isLoggedIn())

        DriverLoginSdk.startLoginPageSafe(null)
        val page = submitOnStartedPage("13800000000")

        assertTrue(page.isFinishing)
        assertTrue(DriverLoginSdk.isLoggedIn())
        assertTrue(AppSession.getToken().isNotEmpty())
        assertEquals(listOf(true), loginStates)
        assertNotSame(toggles, Apollo.getLastRequest())

        DriverLoginSdk.exitLogin()
        assertFalse(DriverLoginSdk.isLoggedIn())
        assertEquals("", AppSession.getToken())
        assertEquals(listOf(true, false), loginStates)
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.msg == "hh_driver_login_en" })
    }

    @Test
    fun loginPageShowsTheAppsLawsAndUpdatingThePhoneTellsTheCaller() {
        var updated: Activity? = null
        DriverLoginSdk.updatePhone(app) { updated = it }
        val page = submitOnStartedPage("13900000000")

        assertSame(page, updated)
        val laws = ((page.findViewById<View>(android.R.id.edit).parent as ViewGroup).getChildAt(0) as TextView).text
        app.resources.getStringArray(R.array.hh_law_names).forEach { assertTrue(laws.contains(it)) }
    }

    @Test
    fun loginByTicketGetsTheServersAnswerAndTheIdCardCheckItsRefusal() {
        val server = serve("biz-api/v1/driver/dLogin/index" to """{"errno":0}""",
                "biz-api/v1/driver/dCheckIdCardStatus/index" to """{"errno":${LoginRelativeBiz.ERRNO_JUMP_WEB}}""")
        val answers = mutableListOf<String>()
        try {
            LoginRelativeBiz().doLoginByTicket("ticket", "110", object : NetRequestCallback<LoginResponse> {
                override fun onReceiveResponse(id: String?, result: LoginResponse?) {
                    answers += "login ${result?.errno}"
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    answers += "login error"
                }
            })
            idleUntil { answers.isNotEmpty() }
            LoginRelativeBiz().doCheckIdCardStatus("ticket", object : NetRequestCallback<NCheckIdStatusResponse> {
                override fun onReceiveResponse(id: String?, result: NCheckIdStatusResponse?) {
                    answers += "check ok"
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    answers += "check error ${response?.errno}"
                }
            })
            idleUntil { answers.size == 2 }
        } finally {
            server.stop()
        }
        assertEquals(listOf("login 0", "check error ${LoginRelativeBiz.ERRNO_JUMP_WEB}"), answers)
    }
}

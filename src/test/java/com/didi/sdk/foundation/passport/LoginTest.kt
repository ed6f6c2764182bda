/*
 * Runs the driver login flow against stub servers: sign-in from the launcher, a refused login,
 * phone update, and the ID-card check. submitOnStartedPage takes the activity that the login SDK
 * just started, opens it and submits a phone number. After a successful login the test reads the
 * driver back through DriverInfoService, the pay parameters and the prefs. It then checks that
 * exitLogin clears them and tells the login-state listeners.
 */
package com.didi.sdk.foundation.passport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.ImConfigPrefs
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.foundation.passport.sdk.hundredfiftyiqgnle.DriverLoginSdk
import com.didi.unifylogin.entrance.OneLoginActivity
import com.didichuxing.apollo.sdk.Apollo
import com.kf.universal.base.provider.PayParamsProvider
import com.peltelin.driver.MainActivity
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the page that the login SDK started, types the text and submits it. */
    private fun submitOnStartedPage(text: String): Activity {
        // nextStartedActivity consumes the intent, so each call handles the next page the code
        // started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OneLoginActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(OneLoginActivity::class.java, intent).setup().get()
        // The login page's input and submit are found under the framework ids edit and button1.
        page.findViewById<EditText>(android.R.id.edit).setText(text)
        page.findViewById<View>(android.R.id.button1).performClick()
        return page
    }

    @Test
    fun signInFromTheLauncherLogsInByTicketKeepsTheDriverForPayAndSignOutForgetsHim() {
        val loginStates = mutableListOf<Boolean>()
        DriverInfoService.getInstance().addLoginStateChangedListener { loginStates += it }
        // Snapshot of the toggle request before login, compared at the end.
        val toggles = Apollo.getLastRequest()
        // Serves every answer from the stubs/server directory rather than from one inline stub.
        val server = StubServer.start(File("stubs/server"))
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val page = submitOnStartedPage("13800000000")
            idleUntil { loginStates.isNotEmpty() }
            // Without the privacy toggle, the ticket login sends the session token and an empty
            // id_card_no.
            assertEquals("token=${AppSession.getToken()}&id_card_no=", server.received("/biz-api/v1/driver/dLogin/index"))
        } finally {
            server.stop()
        }
        val driver = DriverInfoService.getInstance()
        // These values come from the stub server's answers.
        assertEquals(listOf("280001", "56001", "1", "comfort", "true"),
                listOf(driver.uid, driver.pid, driver.registeredCity, driver.carLevel, "${driver.accessState.isAccessed}"))
        assertEquals("1 comfort", PayParamsProvider.getPayParams().let { "${it.cityId} ${it.carLevel}" })
        assertEquals(mapOf("uid" to "56001", "city_id" to "1"), PayBaseParamUtil.getUserInfoMap(app))
        assertEquals(listOf(true), loginStates)
        // A different request object means login asked for the toggles again.
        assertNotSame(toggles, Apollo.getLastRequest())
        DriverInfoPrefs.getInstance(app).putString(DriverInfoPrefs.carTypeKey, "luxury")
        // carLevel follows the prefs when they change after login.
        assertEquals("luxury", driver.carLevel)

        DriverLoginSdk.exitLogin()
        assertFalse(DriverLoginSdk.isLoggedIn())
        // After exit, uid and carLevel are null and the IM config's uid is back to 0.
        assertEquals(listOf(null, null, 0L), listOf(driver.uid, driver.carLevel, ImConfigPrefs.getInstance(app).uid))
        assertEquals("", DriverInfoPrefs.getInstance(app).getString(DriverInfoPrefs.driverNameKey, ""))
        // The listener saw exactly one sign-in and one sign-out.
        assertEquals(listOf(true, false), loginStates)
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.msg == "hh_driver_login_en" })
    }

    @Test
    fun aRefusedLoginByTicketKeepsTheDriverSignedOutOnTheSignInPage() {
        val server = serve("biz-api/v1/driver/dLogin/index" to """{"errno":101,"errmsg":"no such driver"}""")
        try {
            // Opens the login page with no caller.
            DriverLoginSdk.startLoginPageSafe(null)
            submitOnStartedPage("13800000000")
            // After the refusal the code starts another activity; the wait ends once one is
            // queued.
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        } finally {
            server.stop()
        }
        assertFalse(DriverLoginSdk.isLoggedIn())
        assertEquals(null, DriverInfoService.getInstance().uid)
        // The server's errmsg is shown to the driver as a toast.
        assertEquals("no such driver", ShadowToast.getTextOfLatestToast())
        // The newly started page is the login page again.
        assertEquals(OneLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginPageShowsTheAppsLawsAndUpdatingThePhoneTellsTheCaller() {
        var updated: Activity? = null
        // The callback is expected to receive the login page itself once the new number is
        // submitted.
        DriverLoginSdk.updatePhone(app) { updated = it }
        val page = submitOnStartedPage("13900000000")

        assertSame(page, updated)
        // The law text is the first child of the input field's parent.
        val laws = ((page.findViewById<View>(android.R.id.edit).parent as ViewGroup).getChildAt(0) as TextView).text
        // Every name in hh_law_names must appear in that text.
        app.resources.getStringArray(R.array.hh_law_names).forEach { assertTrue(laws.contains(it)) }
    }

    @Test
    fun idCardCheckGetsItsRefusal() {
        // The server answers only with ERRNO_JUMP_WEB.
        val server = serve("biz-api/v1/driver/dCheckIdCardStatus/index" to """{"errno":${LoginRelativeBiz.ERRNO_JUMP_WEB}}""")
        val answers = mutableListOf<String>()
        try {
            LoginRelativeBiz().doCheckIdCardStatus("ticket", object : NetRequestCallback<NCheckIdStatusResponse> {
                override fun onReceiveResponse(id: String?, result: NCheckIdStatusResponse?) {
                    answers += "check ok"
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    answers += "check error ${response?.errno}"
                }
            })
            idleUntil { answers.isNotEmpty() }
        } finally {
            server.stop()
        }
        // That errno reaches onReceiveError, not onReceiveResponse.
        assertEquals(listOf("check error ${LoginRelativeBiz.ERRNO_JUMP_WEB}"), answers)
    }
}

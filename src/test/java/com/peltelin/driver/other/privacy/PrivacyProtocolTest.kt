/*
 * Tests the privacy protocol dialog that MainActivity shows on launch. The dialog's WebView is
 * loaded with data containing every converted law URL, and a loading dialog stays up until the
 * page finishes. Link taps either stay in the WebView or leave the app as an ACTION_VIEW intent.
 * Agreeing marks the protocol as signed, so a later launch shows no new dialog. Refusing is tested
 * by turning System.exit into an exception, then checking that stored preferences and files are
 * gone.
 */
package com.peltelin.driver.other.privacy

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.didi.sdk.business.api.PrivacyProtocolService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class PrivacyProtocolTest {

    private val app = RuntimeEnvironment.getApplication()
    private val lawUrls = app.resources.getStringArray(R.array.hh_law_urls)

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Takes the last shown dialog that contains privacy_web, which skips the loading dialog and
     * any other dialog shown at launch.
     */
    private fun protocolDialog(): Dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.privacy_web) != null }

    @Test
    fun launcherShowsTheLawsWhileLoadingUntilTheDriverAgrees() {
        val launcher = launch()
        val dialog = protocolDialog()
        val web = dialog.findViewById<WebView>(R.id.privacy_web)
        // Each URL must appear in the loaded data in the form that NetClient.convertUrl gives it.
        lawUrls.forEach { assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains(NetClient.convertUrl(it))) }
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<KfLoadingDialog>().last()
        assertTrue(loading.isShowing)
        shadowOf(web).webViewClient.onPageFinished(web, null)
        assertFalse(loading.isShowing)

        // A law URL is loaded inside the WebView, so it becomes the last loaded URL.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, lawUrls[0])
        assertEquals(lawUrls[0], shadowOf(web).lastLoadedUrl)
        // A tel: link is handed to the system as an ACTION_VIEW intent started from the launcher.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:10000")
        assertEquals(Intent.ACTION_VIEW, shadowOf(launcher).nextStartedActivity.action)

        dialog.findViewById<View>(R.id.privacy_agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(PrivacyProtocolService.getInstance().isSigned)
        // The dialog count is taken before relaunching. An unchanged count afterwards shows that
        // the signed state suppresses the dialog.
        val shown = ShadowDialog.getShownDialogs().size
        launch()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    /**
     * Thrown from checkExit, so that the app's exit becomes an exception the test can catch
     * instead of ending the test JVM.
     */
    private class ExitCalled : SecurityException()

    @Test
    fun refusalWipesTheStoredDataAndEndsTheApp() {
        /**
         * This preference and file are seeded so the test can confirm that refusal erases them.
         */
        app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit().putString("driver_name", "Li").commit()
        val file = File(app.filesDir, "kept").apply { writeText("x") }
        launch()
        protocolDialog().findViewById<View>(R.id.privacy_refuse).performClick()

        /**
         * The manager is installed after the click, because the exit only runs when the posted
         * main-looper work is idled below.
         */
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, so only exit is intercepted. This includes the
            // check made when the manager is removed again.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        try {
            assertThrows(ExitCalled::class.java) { shadowOf(app.mainLooper).idle() }
        } finally {
            // Removed in finally, so later tests run without the manager even if the assertion
            // fails.
            System.setSecurityManager(null)
        }
        assertFalse(app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).contains("driver_name"))
        assertFalse(file.exists())
    }
}

/*
 * Tests RomUtil.requestOverlayPermission and the notification prompt that can follow a refused
 * overlay prompt. Each test calls RomUtil on a FragmentActivity, then answers the HHDialogFragment
 * dialogs it shows through clickOnDialog. Afterwards it checks the started activity, the
 * "ErrorReporter" log and the caller's callback. The prefs singletons are reset before each test,
 * so the SharedPreferences values a test writes are the ones RomUtil reads.
 */
package com.peltelin.driver.util

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.ImConfigPrefs
import com.peltelin.driver.R
import com.peltelin.driver.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RomUtilTest {

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The prefs singletons of earlier tests hold those tests' preferences. */
    @Before
    fun freshPrefs() {
        // Nulling instance and zeroing cachedUid make ImConfigPrefs and DriverInfoPrefs read their
        // values again on next use.
        ReflectionHelpers.setStaticField(ImConfigPrefs::class.java, "instance", null)
        ReflectionHelpers.setStaticField(ImConfigPrefs::class.java, "cachedUid", 0L)
        ReflectionHelpers.setStaticField(DriverInfoPrefs::class.java, "instance", null)
    }

    private fun clickOnDialog(title: String, buttonId: Int) {
        // Dialog fragments are committed asynchronously, so the helper waits until one is resumed.
        idleUntil { activity.supportFragmentManager.fragments.any { it is HHDialogFragment && it.isResumed } }
        // single() fails if two dialogs are up at once, so each prompt must be gone before the
        // next appears.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<HHDialogFragment>().single()
        assertEquals(title, dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
        // The click happens only after one second of main-looper time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().findViewById<TextView>(buttonId).performClick()
        // Waiting until the dialog is no longer added lets the next clickOnDialog find only the
        // following dialog.
        idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }

    @Test
    fun overlayDialogOpensTheSettingsForResultAndTellsTheCallerOnReturn() {
        // The driver id 42 written here must show up as driver_id=42 in the reported log line.
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit().putString("new_driver_id", "42").commit()
        var returned = false
        RomUtil.requestOverlayPermission(activity, "Show orders over other apps", false) { returned = true }
        // first_button accepts the prompt, which opens the overlay settings for a result.
        clickOnDialog("Show orders over other apps", R.id.first_button)

        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { "operation=1" in it.msg && "driver_id=42" in it.msg })
        // Returning the same request code makes RomUtil run the caller's lambda.
        RomUtil.onActivityResult(activity, settings.requestCode, Activity.RESULT_OK, null)
        assertTrue(returned)
    }

    @Test
    fun cancelledOverlayPromptsForNotificationsWhileTheyAreOffAtMostThreeTimes() {
        // The driver name "Li" fills the notification prompt's title. The request count starts at
        // 1 and notifications are off.
        app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit().putString("driver_name", "Li").commit()
        app.getSharedPreferences("notification_dialog", Context.MODE_PRIVATE).edit().putInt("requestPermissionCount", 1).commit()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        RomUtil.requestOverlayPermission(activity, "Overlay", true, null)
        // horizontal_second_button refuses the overlay prompt. Because notifications are off, the
        // notification prompt follows.
        clickOnDialog("Overlay", R.id.horizontal_second_button)
        // Accepting the notification prompt opens the app's notification settings.
        clickOnDialog(app.getString(R.string.hh_main_main_dialog_title, "Li"), R.id.first_button)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        RomUtil.requestOverlayPermission(activity, "Overlay", true, null)
        clickOnDialog("Overlay", R.id.horizontal_second_button)
        // In the second round the notification prompt is refused, so no activity is started.
        clickOnDialog(app.getString(R.string.hh_main_main_dialog_title, "Li"), R.id.horizontal_second_button)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The count started at 1 and two more prompts have been shown, which makes three. After
        // this refusal no notification dialog appears and nothing is started.
        RomUtil.requestOverlayPermission(activity, "Overlay", true, null)
        clickOnDialog("Overlay", R.id.horizontal_second_button)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

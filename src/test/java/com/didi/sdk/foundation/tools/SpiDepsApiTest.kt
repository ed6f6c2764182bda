/*
 * Checks what SpiDepsApi and the related tool classes report from the running app: home and top
 * activity, app name and package, foreground changes, key-value storage, the bring-to-front
 * attempt, and the resource and ViewModel extensions. Activities are built with Robolectric, so
 * lifecycle steps happen only when the test calls them. Home-page state is reset before each test
 * so that an activity from an earlier test can't leak in.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.peltelin.driver.MainActivity
import com.peltelin.driver.forgetEarlierHomeLoad
import com.peltelin.driver.R
import com.peltelin.driver.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Counts how often a configuration block ran on the same ViewModel instance.
     */
    class CounterViewModel : ViewModel() {
        var configured = 0
    }

    @Before
    fun noEarlierHomeLoad() = forgetEarlierHomeLoad()

    /**
     * Messages logged under the AppUtil tag show whether a bring-to-front attempt was made.
     */
    private fun warnings() = ShadowLog.getLogsForTag("AppUtil").map { it.msg }

    @Test
    fun pagesAndAppFactsComeFromTheApp() {
        // This is null until MainActivity is set up, since the earlier home load was forgotten
        // before the test.
        assertNull(SpiDepsApi.getHomePage())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertSame(controller.get(), SpiDepsApi.getHomePage())
        assertSame(controller.get(), SpiDepsApi.getTopActivity())
        assertEquals(MainActivity::class.java, SpiDepsApi.getLauncherPageClz())
        assertEquals("Peltelin Driver", SpiDepsApi.getAppName())
        assertEquals(app.packageName, SpiDepsApi.getAppPackageName())
        assertTrue(SpiDepsApi.showDialog(controller.get(), com.didi.sdk.business.api.DialogServiceProvider.DialogInfo()) is HHDialogFragment)
        controller.pause().stop().destroy()
        // Destroying the activity clears the top activity.
        assertNull(SpiDepsApi.getTopActivity())
    }

    @Test
    fun foregroundListenerIsToldWhenTheAppGoesAndComesBack() {
        val states = mutableListOf<Int>()
        // States arrive as 1 for foreground and 0 for background, so start, stop and restart give
        // 1, 0, 1.
        SpiDepsApi.registerForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener { states += it })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause().stop()
        controller.restart().start()
        assertEquals(listOf(1, 0, 1), states)
    }

    @Test
    fun kvStorageWritesOnTheDiskThreadAndTellsTheMainThread() {
        val storage = SpiDepsApi.createKVStorage("spi_test")
        var written: Boolean? = null
        // The write finishes away from the test's thread, so the test waits until the callback has
        // set written.
        storage.putString("k", "v") { written = it }
        idleUntil { written != null }
        assertEquals(true, written)
        // A new storage with the same name sees the value, so storages with equal names share
        // their data.
        assertEquals("v", SpiDepsApi.createKVStorage("spi_test").getString("k", null))
    }

    @Test
    fun bringAppForegroundOnlyTriesWhenTheAppIsInTheBackground() {
        // Under Robolectric's default process list no attempt is made, so nothing is logged.
        AppUtil.bringAppForegroundIfNot()
        assertTrue(warnings().isEmpty())

        val am = app.getSystemService(ActivityManager::class.java)
        // Marking the app's own process as cached makes the helper try, and its failure is logged.
        shadowOf(am).setProcesses(listOf(RunningAppProcessInfo(app.packageName, 1, null).apply {
            importance = RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        AppUtil.bringAppForegroundIfNot()
        assertEquals(listOf("bringActivityToFront fail"), warnings())
    }

    @Test
    fun extFunctionsReadTheAppsResourcesAndViewModels() = with(ExtFunctionUtil()) {
        assertEquals("Peltelin Driver", R.string.app_name.getAsString())
        // Resource id 0 gives an empty string.
        assertEquals("", 0.getAsString())
        assertEquals(Color.RED, "#FF0000".parseAsColor())
        // A string that can't be parsed returns the given default.
        assertEquals(7, "not a colour".parseAsColor(7))
        assertEquals(app.getColor(R.color.color_666666), R.color.color_666666.getAsColor())
        assertTrue(R.layout.kf_intercept_notice_dialog_layout.inflate().findViewById<TextView>(R.id.title) != null)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both calls return the same activity-scoped instance and run their block on it, so
        // configured reaches 2.
        val first = activity.getSelfViewModel<CounterViewModel> { configured++ }
        val second = getViewModel<CounterViewModel>(activity) { configured++ }
        assertSame(first, second)
        assertEquals(2, second.configured)
    }
}

/*
 * Checks two start-up paths of the performance tools. The first reads the launch mode recorded at
 * app start. It then shows that the speed toggle's switches reach PerformancePrefs only after ten
 * seconds of main-looper time, and that SafetyMode reads them back on its next initialize. The
 * second sends a performance scheme, records a stage and uploads it, then reads the JSON that the
 * server received.
 */
package com.didi.tools.performance

import android.net.Uri
import android.os.Looper
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.tools.performance.launch.LaunchStats
import com.didi.tools.performance.monitor.PerformancePrefs
import com.didi.tools.performance.safety.SafetyMode
import com.didi.tools.performance.scheme.SchemeHandler
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.JsonParser
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PerformanceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PerformancePrefs.getInstance(app)

    @Test
    fun startDetectsTheLaunchModeAndKeepsTheSpeedSwitchesForTheNextStart() {
        // The launch mode is already set when the test body begins, without any call from the
        // test.
        assertEquals(PerformanceKeys.LAUNCH_MODE_SELF, LaunchStats.fields["launchMode"])
        assertEquals("自启动", LaunchStats.fields["launchModeName"])
        // Clearing the prefs means the contains check below sees only what the toggle writes.
        prefs.clear()

        Apollo.setToggle("app_speed_monitor", true, mapOf("is_page_speed_enable" to "1", "page_config" to "{\"a\":1}"))
        // Nine seconds after the toggle nothing is written yet. One more second, ten in all, and
        // page_speed_enable is saved. launch_speed_enable is stored as false, since the toggle
        // carries no value for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertFalse(prefs.contains("page_speed_enable"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(prefs.getBoolean("page_speed_enable", false))
        assertFalse(prefs.getBoolean("launch_speed_enable", true))

        // initialize reads the saved switches: pageSpeedEnable comes from page_speed_enable, and
        // netConfig holds the toggle's page_config string unchanged.
        SafetyMode.getInstance().initialize(app)
        assertTrue(SafetyMode.pageSpeedEnable)
        assertEquals("{\"a\":1}", SafetyMode.netConfig)
        // Switches the toggle off again after the checks.
        Apollo.setToggle("app_speed_monitor", false, emptyMap())
    }

    @Test
    fun perfSchemeTurnsOnTheLaunchUploadOfTheRecordedStages() {
        // serve() with no answers still records each request, which idleUntil polls for by path.
        val server = serve()
        // job_id=42 and flag=1 in the scheme turn on the launch upload; the job id is sent back as
        // the string "42".
        SchemeHandler().handle(Request(Uri.parse("peltelin://performance/scheme?job_id=42&flag=1")), Result())
        PerformanceReporter.record("splash", 120L)
        PerformanceReporter.upload(mapOf("page" to "home"))

        // idleUntil runs the main looper for up to ten seconds while the upload's request is
        // answered on another thread.
        idleUntil { server.received("/ct/launch_time/update_result") != null }
        val sent = JsonParser.parseString(server.received("/ct/launch_time/update_result")).asJsonObject
        server.stop()
        assertEquals("42", sent["job_id"].asString)
        // data holds stages (name to milliseconds), the extras passed to upload, and basics with
        // the launch mode.
        val data = sent["data"].asJsonObject
        assertEquals(120, data["stages"].asJsonObject["splash"].asInt)
        assertEquals("home", data["extras"].asJsonObject["page"].asString)
        assertEquals(PerformanceKeys.LAUNCH_MODE_SELF, data["basics"].asJsonObject["launchMode"].asInt)
    }
}

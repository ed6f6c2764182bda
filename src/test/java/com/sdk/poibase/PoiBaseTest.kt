/*
 * Robolectric checks that MapSwitches takes its answers from Apollo toggles and that PerfTracker
 * builds one launch report. Each toggle is set just before it is read, so every check stands on
 * the state that the line above it set. The report is found among OmegaSDK's recorded events by
 * its name prefix.
 */
package com.sdk.poibase

import android.os.Build
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoiBaseTest {

    /**
     * Turns the database toggle on with uids u1 and u2, this device's Build.MODEL among the
     * models, and the given plan, then asks about uid; let drops setToggle's result.
     */
    private fun databaseAllowed(plan: Int, uid: String) = Apollo.setToggle("map_poi_database_no_encrypt", true,
        mapOf("uid" to "u1,u2", "model_type" to "${Build.MODEL},other", "plan" to plan)).let { MapSwitches.isPoiDatabaseAllowed(uid) }

    @Test
    fun mapTogglesFollowApolloAndThePoiDatabasePlanMatchesUserOrDevice() {
        Apollo.setToggle("map_log_enable_switcher_2", false, emptyMap())
        assertFalse(MapSwitches.isMapLogEnabled())
        Apollo.setToggle("map_log_enable_switcher_2", true, emptyMap())
        assertTrue(MapSwitches.isMapLogEnabled())
        // With the toggle off, even a listed uid is refused.
        Apollo.setToggle("map_poi_database_no_encrypt", false, mapOf("uid" to "u2"))
        assertFalse(MapSwitches.isPoiDatabaseAllowed("u2"))

        // Plans 0 and 2 decide by uid, so u2 or u1 pass and u3 does not; plan 1 passes u3, so it
        // goes by device model.
        assertEquals(listOf(true, false), listOf("u2", "u3").map { databaseAllowed(0, it) })
        assertTrue(databaseAllowed(1, "u3"))
        assertEquals(listOf(true, false), listOf("u1", "u3").map { databaseAllowed(2, it) })
        // Plan 1 with a model list that lacks this device refuses u1, even though it is the only
        // uid listed.
        Apollo.setToggle("map_poi_database_no_encrypt", true, mapOf("uid" to "u1", "model_type" to "other", "plan" to 1))
        assertFalse(MapSwitches.isPoiDatabaseAllowed("u1"))
    }

    @Test
    fun launchTimelineKeepsTheFirstTimesAndReportsOnceWithTheMissingOnesAtMinusOne() {
        val perf = PerfTracker.getInstance()
        // The tracker is a singleton, so clear() drops whatever an earlier test left.
        perf.clear()
        perf.setLaunchType(PerfTracker.KEY_HOT)
        // Only the first launch type and the first annotation update are kept, so the report shows
        // hot and 1234.
        perf.setLaunchType(PerfTracker.KEY_COLD)
        perf.setMapVendor(2)
        perf.setAnnotationUpdate(9.1, 38.7, 1234L)
        perf.setAnnotationUpdate(1.0, 1.0, 99L)
        val reports = OmegaSDK.getEvents().filter { it.startsWith("map_element_show_time") }
        assertEquals(1, reports.size)
        // map_show_time was never set and shows -1, and net_type is empty.
        listOf("app_launch_type=hot", "map_vendor=2", "annotation_update_time=1234", "map_show_time=-1", "net_type=").forEach {
            assertTrue(it, reports[0].contains(it))
        }
    }
}

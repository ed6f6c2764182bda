/*
 * Checks that the place-search page uses the DistanceChecker registered with SugPoiSearchManager.
 * The test registers a checker and clicks a result on the page through its private listener. The
 * page must then hold the same checker in a static field. CheckDistanceResultHandler is then
 * driven directly, to show that it passes the map service's verdict through and reports a failure
 * as false.
 */
package com.didi.sdk.foundation.map

import android.content.Context
import android.widget.AdapterView
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.tools.utils.ReflectUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SugDistanceCheckTest {

    private val mapService = object : SugPoiSearchManager.MapService {
        // True only for the "pickup" origin within 500 m, so 300 gives true and 800 gives false
        // below.
        override fun checkDistance(context: Context, distance: Int, origin: String?) = origin == "pickup" && distance <= 500
    }

    @Test
    fun searchPageChecksPicksWithTheRegisteredCheckerAndItsMapService() {
        val app = RuntimeEnvironment.getApplication()
        val checker = SugPoiSearchManager.DistanceChecker("pickup", "pickup point", mapService)
        SugPoiSearchManager.register(app, checker)
        val page = Robolectric.buildActivity(SugSearchActivity::class.java).create().get()
        (ReflectUtils.getField(page, "mSearchListItemClickListener") as AdapterView.OnItemClickListener).onItemClick(null, null, 0, 0)
        // Read from the class rather than the page, so the checker is held in a static field.
        assertSame(checker, ReflectUtils.getField(SugSearchActivity::class.java, "mCheckDistanceModel"))

        val results = mutableListOf<Boolean>()
        CheckDistanceResultHandler(null, checker, POI(), { results += it }, app).apply {
            checkDistance(300)
            checkDistance(800)
            // A failure is reported to the result callback as false.
            onFailure()
        }
        assertEquals(listOf(true, false, false), results)
    }
}

/*
 * Checks the walk-line helpers: distances between converted map points, and the events logged when
 * the walk line is shown. The distance check runs on points converted from map LatLngs and on
 * DoubleGeo points. The tracking check compares the last two events that OmegaSDK recorded.
 */
package com.didi.sdk.walknavigationline

import com.didi.map.outer.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didi.sdk.walknavigationline.util.CommonUtil
import com.didi.sdk.walknavigationline.util.DistanceUtil
import com.didi.sdk.walknavigationline.util.WalkNavigationConstant
import com.didi.sdk.walknavigationline.util.WalkNavigationOmegaUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkLineTest {

    @Test
    fun walkLineDistanceOfConvertedPoints() {
        val points = CommonUtil.convertToCommonLatLngs(listOf(LatLng(39.9, 116.3), LatLng(39.901, 116.3)))
        // 0.001 degrees of latitude at the same longitude is about 111.19 metres; converted points
        // must match within 0.01 m and DoubleGeo points within 1 m.
        assertEquals(111.19, DistanceUtil.distanceBetween(points[0], points[1]), 0.01)
        assertEquals(111.19, DistanceUtil.distanceBetween(DoubleGeo(39.9, 116.3), DoubleGeo(39.901, 116.3)), 1.0)
        // A null end point gives a distance of 0.
        assertEquals(0.0, DistanceUtil.distanceBetween(points[0], null), 0.0)
    }

    @Test
    fun walkLineShownIsTrackedUnderItsEntrancesEvent() {
        WalkNavigationOmegaUtil.trackWalkNavigationSW("o1", WalkNavigationOmegaUtil.STATUS_RESULT_CURVE, WalkNavigationConstant.ON_TRIP_ENTRANCE)
        WalkNavigationOmegaUtil.trackWalkNavigationSW(" ", WalkNavigationOmegaUtil.STATUS_NO_RESULT, "other")
        // takeLast(2) leaves out any event recorded before these two calls. The on-trip entrance
        // with an order id logs the dropoff event with orderId and status 4. A blank order id with
        // another entrance logs the plain event with only status 3.
        assertEquals(listOf("map_dropoff_walk_navigation_sw {orderId=o1, status=4}", "map_walk_navigation_sw {status=3}"),
                OmegaSDK.getEvents().takeLast(2))
    }
}

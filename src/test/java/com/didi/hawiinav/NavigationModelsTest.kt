/*
 * Unit tests for navigation models under Robolectric. They cover how a Route advances, marks and
 * expires its pass-point slots; value equality and nearness of route points and details; URL
 * signing; the route HTTP client against a stub server; polyline distance; and the ids and rules
 * of the display states. Each test builds its own objects, and only the HTTP test shares a server,
 * which it stops in finally.
 */
package com.didi.hawiinav

import com.didi.hawiinav.core.model.IndexedRoutePoint
import com.didi.hawiinav.core.model.PointInfo
import com.didi.hawiinav.core.model.PositionedSlot
import com.didi.hawiinav.core.model.Route
import com.didi.hawiinav.core.model.RouteDetail
import com.didi.hawiinav.route.RouteUrlSigner
import com.didi.map.alpha.adapt.MapUtil
import com.didi.map.constant.HostConstant
import com.didi.map.hundredfiftygwgarkbjv.RouteHttp
import com.didi.map.outer.model.LatLng
import com.didi.nav.sdk.common.lorrorix.NavState
import com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle.BigViewState
import com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle.MJOState
import com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle.NavEndState
import com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle.NormalState
import com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle.PoiAndAssistState
import com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle.PoiSelectState
import com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle.VoiceAssistState
import com.didi.navi.outer.guidance.GeoUtils
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class NavigationModelsTest {

    /**
     * Pass-point slots differ by sequence, and their longitude moves one degree per sequence.
     */
    private fun slot(sequence: Int) = PositionedSlot().apply { this.sequence = sequence; position = LatLng(39.9, 116.3 + sequence) }

    /**
     * A slot's remaining time and distance, and 1 if it is expired or 0 if not.
     */
    private fun Route.left(id: Int) = tracker.getSlot(id).let { listOf(it.time, it.distance, if (it.isExpired) 1 else 0) }

    @Test
    fun routePassPointProgressAdvancesSlotsAndExpiresPassedOnes() {
        val route = Route(10, 500)
        route.addPassPoint(slot(0), 5, 100)
        route.addPassPoint(slot(1), 8, 200)

        // The test expects 2 from each of the first two advance calls, then 1, then 0 once the
        // default slot has expired.
        assertEquals(2, route.advance())
        assertEquals(0, route.passIndex)
        assertEquals(listOf(0, 0, 1), route.left(0))
        // An expired slot refuses a mark, while the slot ahead takes one and stores 120 and 80 as
        // its time and distance.
        assertFalse(route.tryMark(0, 60, 50))
        assertTrue(route.tryMark(1, 120, 80))
        assertEquals(listOf(120, 80, 0), route.left(1))

        assertEquals(2, route.advance())
        // After the second advance, slot 1 refuses the same kind of mark it took before.
        assertFalse(route.tryMark(1, 60, 50))
        // The timeout writes its time (30) into the default slot. A second timeout after the
        // default slot has expired returns false.
        assertTrue(route.checkTimeout(30, 40))
        assertEquals(30, route.tracker.defaultSlot.time)
        assertEquals(1, route.advance())
        assertTrue(route.tracker.defaultSlot.isExpired)
        assertFalse(route.checkTimeout(30, 40))
        assertEquals(0, route.advance())
    }

    @Test
    fun jumpingToAPassPointAndANewRequestReArmWhatLiesAhead() {
        val route = Route(10, 500)
        for (i in 0..2) route.addPassPoint(slot(i), 5, 100)
        route.setPassIndex(0)
        // Jumping to pass index 0 expires slot 0, and both slots ahead get 600 and 500, not their
        // own 5 and 100.
        assertEquals(listOf(listOf(0, 0, 1), listOf(600, 500, 0), listOf(600, 500, 0)), (0..2).map { route.left(it) })

        route.checkTimeout(1, 2)
        // After a timeout, a new request, even a null one, restores the default slot to 600 and
        // 500.
        route.setRequest(null)
        assertEquals(listOf(600, 500), route.tracker.defaultSlot.let { listOf(it.time, it.distance) })
    }

    @Test
    fun routePointsAndDetailsCompareByValue() {
        val a = PointInfo().apply { code = "p"; position = LatLng(39.9, 116.3) }
        val b = PointInfo().apply { code = "p"; position = LatLng(39.901, 116.3) }
        // 0.001° of latitude is about 111 m, so the points count as near within 120 m but not
        // within 100 m.
        assertTrue(a.isNear(b, 120))
        assertFalse(a.isNear(b, 100))
        // A point without a position is not near, even within 1000 m.
        assertFalse(a.isNear(PointInfo(), 1000))
        assertEquals(a, a.copy())
        // The copy constructor yields an equal point, so equality compares values, not identity.
        assertEquals(PointInfo().apply { code = "p" }, PointInfo(PointInfo().apply { code = "p" }))
        assertNotEquals(a, b)

        fun detail(serial: Int, text: String) = RouteDetail().apply {
            this.serial = serial
            forwardItems = arrayListOf(IndexedRoutePoint().apply { this.text = text; code = "x" })
        }
        assertEquals(detail(1, "left"), detail(1, "left"))
        // Details differ when either the serial or a forward item's text differs.
        assertNotEquals(detail(1, "left"), detail(2, "left"))
        assertNotEquals(detail(1, "left"), detail(1, "right"))
    }

    @Test
    fun aRequestIsSignedAndOneWithoutQueryGetsTheFixedQuery() {
        val signer = RouteUrlSigner()
        // Builds the expected signature: a hex SHA-256 of the method, host, query and user-agent
        // line. A null query enters the text as the word "null".
        fun digest(query: String?) = "GET\n${HostConstant.getROUTE_SERVER()}\n$query\nUser-Agent：${MapUtil.getUserAgent()}\n".let { text ->
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charset.defaultCharset())).joinToString("") { "%02x".format(it) }
        }
        // A query that is given comes back unchanged, and the signature covers it.
        assertEquals("?strategy=1", signer.signQuery("?strategy=1"))
        assertEquals(digest("?strategy=1"), signer.requestSign)

        // Without a query, a fixed query is returned, but the signature is still computed over
        // null.
        assertEquals("?token=YOUR_TOKEN&q=test&strategy=2&fm=1", signer.signQuery(null))
        assertEquals(digest(null), signer.requestSign)
    }

    @Test
    fun routeHttpGetsAndPostsBytesAndFailsOnAMissingAnswer() {
        val server = serve("navi/v1/route" to """{"routes":[]}""")
        try {
            // get returns the body as bytes, which are compared here as text.
            assertEquals("""{"routes":[]}""", String(RouteHttp.get("https://route.example/navi/v1/route")))
            RouteHttp.post("https://route.example/navi/v1/route", "from=a".toByteArray())
            // The stub records the posted body under its path.
            assertEquals("from=a", server.received("/navi/v1/route"))
            // A path the stub does not serve must surface as an IOException.
            assertTrue(runCatching { RouteHttp.get("https://route.example/none") }.exceptionOrNull() is IOException)
        } finally {
            server.stop()
        }
    }

    @Test
    fun polylineDistanceSumsItsSegmentsEitherWay() {
        val points = listOf(LatLng(0.0, 0.0), LatLng(0.0, 0.001), LatLng(0.0, 0.003))
        // On the equator, 0.001° of longitude is about 111.19 m, so indices 0 to 2 sum to 111.19 +
        // 222.39 = 333.58 m.
        assertEquals(333.58f, GeoUtils.getDistance(points, 0, 2), 0.01f)
        // Going from index 2 down to 1 gives the same 222.39 m as going forward.
        assertEquals(222.39f, GeoUtils.getDistance(points, 2, 1), 0.01f)
        // An end index past the last point gives 0.
        assertEquals(0f, GeoUtils.getDistance(points, 0, 3))
        // Converting to a geo point and back keeps 39.5, 116.25 exactly.
        assertEquals(LatLng(39.5, 116.25), GeoUtils.toLatLng(GeoUtils.toGeoPoint(LatLng(39.5, 116.25))))
    }

    @Test
    fun eachDisplayStateHasItsIdAndRules() {
        val states = listOf(NormalState(), BigViewState(), MJOState(), VoiceAssistState(), PoiSelectState(), PoiAndAssistState(), NavEndState())
        // The ids run consecutively from NORMAL to NAV_END, in the order the states are listed.
        assertEquals((NavState.NORMAL..NavState.NAV_END).toList(), states.map { it.stateId })
        assertEquals(listOf("NormalState", "NavEndState"), listOf(states[0].stateName, states[6].stateName))
        assertTrue(NormalState().isIdle)
        // BigViewState allows a switch when passed false and refuses one when passed true.
        assertTrue(BigViewState().canSwitchTo(false))
        assertFalse(BigViewState().canSwitchTo(true))
    }
}

/*
 * Checks three parts of the tracking library: the track log file, the KOP URL signature and
 * CacheCollection. The log test reads logs/track.log under the app's files folder. The signature
 * test rebuilds the MD5 that buildUrl must contain. The cache test feeds in five timestamps and
 * checks capacity, spacing, staleness and range queries.
 */
package com.didichuxing.tracklib

import com.didichuxing.tracklib.component.http.kop.KOPBuilder
import com.didichuxing.tracklib.component.hundredfiftyiqgnle.TrackerFacade
import com.didichuxing.tracklib.hundredfiftyiqgnle.CacheCollection
import com.didichuxing.tracklib.hundredfiftyiqgnle.SignKeys
import com.didichuxing.tracklib.model.TimedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class TrackerTest {

    @Test
    fun trackerLogsToTheTrackFileFromTheStart() {
        TrackerFacade.logTriple(TrackerFacade.RISK, "speeding", "{\"kmh\":130}")
        TrackerFacade.logDebug("sensor on")

        val log = File(RuntimeEnvironment.getApplication().filesDir, "logs/track.log").readLines()
        assertEquals(listOf("track I risk&&speeding&&{\"kmh\":130}", "track D sensor on"), log)
    }

    class Body {
        @JvmField val orderId = "o1"
        @JvmField val note: String? = null
    }

    @Test
    fun kopSignatureMatchesItsParameters() {
        // The secret comes from a system property and is cleared right after the URL is built.
        System.setProperty(SignKeys.SECRET_PROPERTY, "s3")
        val kop = KOPBuilder()
        kop.addUrlParam(KOPBuilder.API, "track.upload")
        // An empty token is sent, and signed, as -1.
        kop.addUrlParam(KOPBuilder.TOKEN, "")
        // The timestamp is signed but does not appear in the URL.
        kop.addSignParam(KOPBuilder.TIMESTAMP, "1700")
        // Body fields join the signature by name; the null note field is left out.
        kop.addBody(Body())
        val url = kop.buildUrl()
        System.clearProperty(SignKeys.SECRET_PROPERTY)

        // The signed text is the secret, then each name and value in name order (api, orderId,
        // timestamp, token), then the secret again. The sign is its MD5 as 32 lower-case hex
        // digits.
        val signed = "s3api" + "track.upload" + "orderIdo1" + "timestamp1700" + "token-1" + "s3"
        val sign = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.toByteArray())))
        assertEquals("api=track.upload&sign=$sign&token=-1", url)
        // A builder with no parameters builds an empty string.
        assertEquals("", KOPBuilder().buildUrl())
    }

    private class Point(private val time: Long) : TimedData {
        override fun getTimeStamp() = time
    }

    @Test
    fun cacheKeepsItsCapacityDropsTooCloseItemsAndGoesStale() {
        val now = System.currentTimeMillis()
        // Capacity 2; an item less than 1000 ms after the previous kept item is dropped.
        val cache = CacheCollection<Point>(2, false)
        cache.setMinIntervalMillis(1000)
        // now-59 500 is 500 ms after now-60 000, and the second now-30 000 is 0 ms after the
        // first, so both are dropped. Of the three items left, only the newest two fit.
        listOf(now - 60_000, now - 59_500, now - 30_000, now - 30_000, now).forEach { cache.add(Point(it)) }

        assertEquals(listOf(now - 30_000, now), cache.snapshot().map { it.timeStamp })
        // The newest item is a few milliseconds old, under a 10 000 ms limit; a 0 ms limit makes
        // it stale.
        assertFalse("the newest item is fresh", cache.isStale(10_000))
        assertTrue(cache.isStale(0))
        // The range leaves out the item at exactly now, so its end is exclusive.
        assertEquals(listOf(now - 30_000), cache.getBetween(now - 40_000, now).map { it.timeStamp })
        assertEquals(listOf(now), cache.getLast(1).map { it.timeStamp })
    }
}

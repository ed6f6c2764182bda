/*
 * Formats a count of seconds as minutes and two-digit seconds, without an hour field. For example,
 * 3700 s is 61 min 40 s, and negative input reads as 0:00.
 */
package com.didi.sdk.foundation.map.hundredfiftyiqgnle

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeFormatterTest {

    @Test
    fun secondsAreMinutesAndSecondsWithTheHoursInTheMinutes() {
        assertEquals("0:05", TimeFormatter.changeTimeToStr(5))
        assertEquals("61:40", TimeFormatter.changeTimeToStr(3700))
        assertEquals("0:00", TimeFormatter.changeTimeToStr(-3))
    }
}

/*
 * Checks PoiLabel's intersects, overlaps and closeTo tests and its ordering, using 40-by-20 bounds
 * placed at chosen x and y.
 */
package com.didi.sdk.map.mappoiselect

import com.didi.sdk.map.mappoiselect.lorrorix.hundredfiftyiqgnle.LabelBounds
import com.didi.sdk.map.mappoiselect.lorrorix.hundredfiftyiqgnle.PoiLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PoiLabelTest {

    private fun label(x: Double, y: Double) = PoiLabel(LabelBounds(x, y, 40.0, 20.0))

    @Test
    fun poiLabelsCollideWhenTheirBoundsMeet() {
        // At (30,10) the boxes share a 10-by-10 area. At (50,0) a 10-wide gap keeps them from
        // intersecting, yet overlaps reports true for that pair.
        assertTrue(label(0.0, 0.0).intersects(label(30.0, 10.0)))
        assertFalse(label(0.0, 0.0).intersects(label(50.0, 0.0)))
        assertTrue(label(0.0, 0.0).overlaps(label(50.0, 0.0)))
        assertFalse(label(0.0, 0.0).overlaps(label(0.0, 30.0)))
        assertTrue(label(0.0, 0.0).closeTo(label(45.0, 0.0), 3.0))
        assertFalse(label(0.0, 0.0).closeTo(label(50.0, 0.0), 3.0))
        // compareTo orders labels by ascending x.
        assertEquals(listOf(-5.0, 1.0, 8.0), listOf(label(8.0, 0.0), label(-5.0, 0.0), label(1.0, 0.0)).sortedWith { a, b -> a.compareTo(b) }.map { it.bounds.x })
    }
}

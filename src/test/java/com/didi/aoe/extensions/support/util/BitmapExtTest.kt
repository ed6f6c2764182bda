/*
 * Checks under Robolectric that a 40 by 30 ARGB_8888 bitmap reports 40 × 30 × 4 = 4800 bytes of
 * allocation, four per pixel.
 */
package com.didi.aoe.extensions.support.util

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapExtTest {

    @Test
    fun bitmapSizeIsItsAllocation() {
        assertEquals(40 * 30 * 4, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).getCompatAllocationByteCount())
    }
}

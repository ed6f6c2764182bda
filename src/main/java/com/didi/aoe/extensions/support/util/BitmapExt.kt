/*
 * Returns a bitmap's byte count: allocationByteCount on KitKat and newer, byteCount before.
 */
package com.didi.aoe.extensions.support.util

import android.graphics.Bitmap
import android.os.Build

fun Bitmap.getCompatAllocationByteCount(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) allocationByteCount else byteCount

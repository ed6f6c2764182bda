package com.didi.sdk.tools.utils

import android.os.SystemClock

/** Tells a click that follows the last one too soon. */
object ClickUtils {

    private const val MIN_INTERVAL = 500L
    private var lastClick = -MIN_INTERVAL

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick in 0 until MIN_INTERVAL) return true
        lastClick = now
        return false
    }

    @JvmStatic
    fun isFastDoubleClick() = isFastClick()
}

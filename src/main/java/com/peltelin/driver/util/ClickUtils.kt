package com.peltelin.driver.util

import android.content.Context
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat

/** The app's own guard against a click that follows its last one too soon, and whether its notifications are on. */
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
    fun areNotificationsEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.Settings

/** Facts about the device's screen and the app's state; the way to the system settings. */
object ActionRouter {

    /** Opens the system settings page of [action], all settings for null. */
    @JvmStatic
    fun route(context: Context, action: String?) {
        context.startActivity(Intent(action ?: Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    object Density {
        val density: Float get() = Resources.getSystem().displayMetrics.density
    }

    object AppState {
        /** Whether one of the app's processes is in the foreground. */
        @JvmStatic
        fun isAppForeground(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return am.runningAppProcesses.orEmpty().any {
                it.processName == context.packageName && it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
    }
}

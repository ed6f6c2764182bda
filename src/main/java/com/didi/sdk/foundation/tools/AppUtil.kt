/*
 * Moves the app's task to the front, using the top activity that SpiDepsApi reports.
 * bringAppForegroundIfNot checks the foreground state first and then calls the Context variant.
 * The no-argument variant does the same move but takes its context and logging from SpiDepsApi.
 * Both variants return early when there is no top activity, and they log failures instead of
 * throwing.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.Logger
import com.didi.sdk.tools.utils.ActionRouter
import com.peltelin.driver.util.ServiceUtils

class AppUtil {
    companion object {
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = SpiDepsApi.getAppContext()
            // Does nothing when the app is already in the foreground.
            if (!ActionRouter.AppState.isAppForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val activity: FragmentActivity? = SpiDepsApi.getTopActivity()
            if (activity == null) {
                Logger.getInstance().warn("AppUtil", "bringActivityToFront fail", null)
                return
            }

            try {
                val am = ServiceUtils.getSystemService(context.getApplicationContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                // MOVE_TASK_WITH_HOME places the home activity directly behind the moved task.
                am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                Logger.getInstance().warn("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        fun bringActivityToFront() {
            val activity: Activity? = SpiDepsApi.getTopActivity()
            if (activity == null) {
                SpiDepsApi.logWarning("bringActivityToFront fail")
                return
            }

            try {
                val am = ServiceUtils.getSystemService(SpiDepsApi.getAppContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                SpiDepsApi.logWarning("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}

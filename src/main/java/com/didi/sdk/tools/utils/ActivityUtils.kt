package com.didi.sdk.tools.utils

import android.app.Activity

object ActivityUtils {

    /** No activity, or one that is finishing or gone. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
            activity == null || activity.isFinishing || activity.isDestroyed
}

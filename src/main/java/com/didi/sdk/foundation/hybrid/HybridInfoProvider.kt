package com.didi.sdk.foundation.hybrid

import android.app.Activity
import android.os.Build
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService

/** What the app tells its web and dynamic pages about the driver and the device. */
object HybridInfoProvider {

    @JvmStatic
    fun getUserInfo(): Map<String, Any?>? = DriverInfoService.getInstance().run {
        mapOf("pid" to pid, "car_level" to carLevel, "city" to registeredCity)
    }

    /** The app and the device, and the page's screen size; [extra] is not used. */
    @JvmStatic
    fun getSystemInfo(activity: Activity, extra: Any?): Map<String, Any?>? {
        val metrics = activity.resources.displayMetrics
        return mapOf(
                "app_id" to AppInfoService.getInstance().appId,
                "package" to activity.packageName,
                "os" to "android",
                "os_version" to Build.VERSION.RELEASE,
                "model" to Build.MODEL,
                "screen_width" to metrics.widthPixels,
                "screen_height" to metrics.heightPixels,
                "density" to metrics.density
        )
    }
}

/*
 * Configures the shared ToastManager instance with the application and toast style 2 through its
 * builder, in a single init call.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.api.model.toast.ToastConfig
import kotlin.jvm.JvmStatic

object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastManager.getInstance().init(
            ToastConfig.Builder()
                .app(app)
                .toastStyle(2)
                .build()
        )
    }
}

/*
 * Initializes the broad-order service with a config built from the application instance alone; the
 * helper holds no state, and init is static so Java callers can reach it.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderService
import kotlin.jvm.JvmStatic

object BroadOrderInitHelper {

    private const val TAG = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        BroadOrderService.getInstance().init(BroadOrderBusinessConfig.Builder().app(app)
                .build()
        )
    }
}

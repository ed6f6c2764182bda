/*
 * Sets up the shared config service with the application context and a fetch endpoint. The
 * endpoint is the driver API URL of the current request environment plus a fixed path.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.ConfigParams
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.RequestEnvService
import kotlin.jvm.JvmStatic

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {
        ConfigService.getInstance()
            .init(
                ConfigParams.Builder().context(app)
                    .host(
                        RequestEnvService.getInstance().apiV1DriverUrl
                    )
                    .path("dGetConfig/index")
                    .build()
            )
    }
}

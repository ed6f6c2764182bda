/*
 * Registers a provider with the pay service that supplies its token, channel id, host and
 * platform. Each value is looked up from the session, app info or request environment when the pay
 * service asks for it.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.PayService
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.app.AppSession
import kotlin.jvm.JvmStatic

object PayInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PayService.getInstance()
            .init(object : PayConfig.Provider {
                // This reads the session token on every call, so a token that changes after init
                // is still picked up.
                override fun getToken(): String {
                    return AppSession.getToken()
                }

                override fun getChannelId(): String {
                    val appInfo = AppInfoService.getInstance()
                    // This puts the app id between fixed parts, so an app id of 7 gives
                    // "101-7-001".
                    return String.format("101-%s-001", appInfo.appId)
                }

                override fun getHost(): String {
                    return RequestEnvService.getInstance().payHost
                }

                override fun getPlatform(): Int {
                    return 2
                }
            })
    }
}

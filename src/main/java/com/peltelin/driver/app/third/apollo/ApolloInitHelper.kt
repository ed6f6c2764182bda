/*
 * Registers itself for driver login changes and then configures AbManager with a fixed endpoint,
 * namespace and a lambda of device, driver and app fields. Every later login change makes
 * AbManager refresh.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AbConfig
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import kotlin.jvm.JvmStatic

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val BASE_URL: String = "https://as.example/"
    private const val NAMESPACE: String = "gulf_driver"

    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateChangedListener(this)

        // 初始化 apollo
        AbManager.getInstance().init(
            AbConfig.Builder()
                .context(app)
                .baseUrl(BASE_URL)
                .namespace(NAMESPACE)
                .params {
                    // The map is built inside the lambda, so values are read when AbManager
                    // invokes it, not when init runs. A null car level or registered city becomes
                    // an empty string, while the other values, including pid, pass through
                    // unchanged.
                    mutableMapOf<String, Any?>(
                        "model" to DeviceInfoService.getInstance().model,
                        "car_level" to (DriverInfoService.getInstance().carLevel ?: ""),
                        "registered_city" to (DriverInfoService.getInstance().registeredCity
                            ?: ""),
                        "app_id" to AppInfoService.getInstance().appId,
                        "company_id" to AppInfoService.getInstance().companyId,
                        "package_name" to AppInfoService.getInstance().packageName,
                        "pid" to (DriverInfoService.getInstance().pid)
                    )
                }
                .build()
        )
    }

    /**
     * isLogin is ignored, so login and logout both trigger the same refresh.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        AbManager.getInstance().refresh()
    }
}

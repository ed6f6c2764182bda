/*
 * Starts the business SDK with fixed settings and a provider that the SDK queries on demand for
 * online status, serving status and city lookup. The city lookup reads its interval and retry
 * limit from one remote toggle on each call, and falls back to fixed defaults when the toggle is
 * not allowed.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.BusinessSdk
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.Schedulers
import kotlin.jvm.JvmStatic

object LocationInitHelper {

    /**
     * Both getters read this one toggle, so the interval and the retry count are enabled or
     * disabled together.
     */
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"
    private const val DEFAULT_MAX_RETRY_COUNT = 3
    /**
     * Kept in minutes and scaled to milliseconds only on return, so 20 gives 1,200,000 ms.
     */
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20 // 单位：分钟

    /**
     * One shared instance is returned on every getCityProvider call.
     */
    private val mCityUpdateProvider = CityUpdateProvider()

    @JvmStatic
    fun init(app: Application) {
        BusinessSdk.getInstance().init(BusinessConfig.Builder().setContext(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setProductLine("gs")
                .setDebug(true)

                .setKey("driver_key")//配置指定key

                .setProvider(object : BusinessConfig.ProviderConfig {
                    override fun getCityProvider(): BusinessConfig.ProviderConfig.CityProvider {
                        return mCityUpdateProvider
                    }

                    // Like isOrderServing below, this reads its service on each call rather than a
                    // value captured at init.
                    override fun isOnline(): Boolean {
                        return OnlineStateBusinessService.getInstance().isOnline
                    }

                    override fun isOrderServing(): Boolean {
                        return OrderServingService.getInstance().isServing
                    }

                }).build())
    }

    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val toggle = AbManager.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (toggle.allow()) {
            val interval: Int = toggle.getExperiment().getParam(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL)
            // The 60000L makes the product a Long, so a large minute value cannot overflow Int; a
            // param of 30 gives 1,800,000 ms.
            return interval * 60000L
        }
        return DEFAULT_CITY_ID_UPDATE_INTERVAL * 60000L
    }

    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val toggle = AbManager.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (toggle.allow()) {
            // The experiment value is returned as is, with 3 passed as getParam's fallback.
            return toggle.getExperiment().getParam(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
        }
        return DEFAULT_MAX_RETRY_COUNT
    }


    private class CityUpdateProvider : BusinessConfig.ProviderConfig.CityProvider {
        override fun getPath(): String {
            return "dGeoReverse/index"
        }

        override fun getEnv(): String {
            return RequestEnvService.getInstance().env
        }

        override fun getIntervalMillis(): Long {
            // This rereads the toggle each time the SDK asks, through getUpdateCityInterval.
            return Schedulers.Timing.toMillis(getUpdateCityInterval())
        }

        override fun getRetryCount(): Int {
            return getMaxRetryGeoCount()
        }

        /**
         * Caching is reported off for every lookup.
         */
        override fun isCacheEnabled(): Boolean {
            return false
        }
    }
}

/*
 * Reads the broadcast-order cache lifetime, in seconds, from the remote toggle
 * "kfdriver_broadorder_cache" and exposes it in milliseconds. On first access, init fetches the
 * toggle, registers a listener that re-runs refreshConfig on changes, then reads the current
 * value.
 */
package com.didi.sdk.business.core.broadorder.apollocache

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.Toggles
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {

    private const val TAG = "BroadCacheApollo"
    /**
     * Used when the param is absent, giving 3600 s, or 3600000 ms.
     */
    private const val MAX_ORDER_LIFE_SECOND = 3600

    /**
     * Stays 0 until init's refreshConfig runs.
     */
    private var cacheExpireTimeSecond = 0

    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // The 1000L literal makes the product a Long, so 3600 becomes 3600000L.
        return 1000L * cacheExpireTimeSecond
    }

    init {
        // kfdriver_broadorder_cache

        //cache_expire_time_second
        val toggle: IToggle = AbManager.getInstance().getToggle("kfdriver_broadorder_cache", object : Toggles.OnToggleChangedListener {
            override fun onToggleChanged(iToggle: IToggle) {
                refreshConfig(iToggle)
            }
        })
        // Reads the current value at once rather than waiting for a change callback.
        refreshConfig(toggle)
    }

    private fun refreshConfig(iToggle: IToggle) {
        cacheExpireTimeSecond = iToggle.getExperiment().getParam("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        Logger.getInstance().info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=" + cacheExpireTimeSecond)
    }
}

/*
 * Holds three on/off switches read from the remote toggle "kfdriver_broadorder_cache_fix" and
 * exposes them as booleans. It also pushes the location-report switch to registered listeners.
 * Init fetches the toggle, registers a change callback, and reads the current values. Each refresh
 * re-reads all three params, notifies every listener, then logs the values.
 */
package com.didi.sdk.business.core.broadorder.apollocache

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.Toggles
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"

    /**
     * Called on every refresh with the current location-report flag, even if the flag did not
     * change.
     */
    interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }

    /**
     * Raw param values, where only exactly 1 counts as enabled and 0 or 2 both read as false.
     */
    private var allowClearWhenGlobalPushResult = 0
    private var allowClearWhenMemoryExpired = 0
    private var allowCheckWhenLocationReport = 0

    /**
     * Backed by a concurrent map, so a listener registered twice is held once, and add or remove
     * can run while a refresh iterates.
     */
    private val mToggleChangeListeners: MutableSet<IToggleChangeListener> =
        Collections.newSetFromMap(ConcurrentHashMap<IToggleChangeListener, Boolean>())

    @JvmStatic
    fun getAllowClearWhenGlobalPushResult(): Boolean {
        return allowClearWhenGlobalPushResult == 1
    }

    @JvmStatic
    fun getAllowClearWhenMemoryExpired(): Boolean {
        return allowClearWhenMemoryExpired == 1
    }

    @JvmStatic
    fun getAllowCheckWhenLocationReport(): Boolean {
        return allowCheckWhenLocationReport == 1
    }

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        // A new listener gets no call until the next refresh, so callers needing the current value
        // must read getAllowCheckWhenLocationReport.
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    init {
        // kfdriver_broadorder_cache_fix

        //allow_clear_when_global_push_result
        //allow_clear_when_memory_expired
        //allow_check_when_location_report
        val toggle: IToggle = AbManager.getInstance().getToggle("kfdriver_broadorder_cache_fix", object : Toggles.OnToggleChangedListener {
            override fun onToggleChanged(iToggle: IToggle) {
                refreshConfig(iToggle)
            }
        })
        // No listener can be registered yet, so this first refresh notifies nobody.
        refreshConfig(toggle)
    }

    private fun refreshConfig(iToggle: IToggle) {
        // A default of 0 leaves each switch off when its param is missing.
        allowClearWhenGlobalPushResult = iToggle.getExperiment().getParam("allow_clear_when_global_push_result", 0)
        allowClearWhenMemoryExpired = iToggle.getExperiment().getParam("allow_clear_when_memory_expired", 0)
        allowCheckWhenLocationReport = iToggle.getExperiment().getParam("allow_check_when_location_report", 0)

        // Notify a snapshot so listeners may unregister during the callback
        mToggleChangeListeners.toList().forEach {
            // Every listener receives the same value, read after all three fields were updated.
            it.onLocationReportChanged(getAllowCheckWhenLocationReport())
        }
        Logger.getInstance().info(
            TAG, "kfdriver_broadorder_cache_fix: allow_clear_when_global_push_result=" + allowClearWhenGlobalPushResult
                    + ", allow_clear_when_memory_expired=" + allowClearWhenMemoryExpired
                    + ", allow_check_when_location_report=" + allowCheckWhenLocationReport
        )
    }
}

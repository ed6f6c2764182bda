/*
 * Reads the location toggle state once, on the calling thread, and then posts a task to the main
 * thread that calls one of the callback's handlers for the permission, chosen by that state.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.Schedulers

/**
 * 执行[LocationPermission.Callback]中不同的onXxx()
 */
internal class Hundredfiftygwgarkbjv2Closure2(
    private val callback: LocationPermission.Callback,
    private val permission: PermissionServiceProvider.Permission
) : () -> Unit {

    override fun invoke() {
        // The state is read before the thread switch, so the handler acts on the value read at
        // invoke time.
        val state = LocationService.getInstance().getToggleState()
        Schedulers.executeOnMainThread {
            // For example, state 2 calls onSettings, and any value other than 0, 1 or 2 calls
            // onCancel.
            when (state) {
                1 -> callback.onDenied(permission)
                2 -> callback.onSettings(permission)
                0 -> callback.onGranted(permission)
                else -> callback.onCancel(permission)
            }
        }
    }
}

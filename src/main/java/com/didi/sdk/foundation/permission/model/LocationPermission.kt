/*
 * One shared checker, reached through get(), takes a permission and a Callback whose four methods
 * are the possible outcomes. checkPermission does no checking itself but passes both to
 * Schedulers.execute.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.Schedulers

/** The checker of the location descriptors: tells the callback, on the main thread, the device's location state. */
class LocationPermission {

    interface Callback {
        fun onDenied(permission: PermissionServiceProvider.Permission)

        fun onSettings(permission: PermissionServiceProvider.Permission)

        fun onGranted(permission: PermissionServiceProvider.Permission)

        fun onCancel(permission: PermissionServiceProvider.Permission)
    }

    fun checkPermission(permission: PermissionServiceProvider.Permission, callback: Callback) {
        Schedulers.execute(Hundredfiftygwgarkbjv2Closure2(callback, permission))
    }

    companion object {
        /**
         * The lazy delegate builds the instance on the first get() call and, in its default
         * synchronized mode, builds it only once.
         */
        private val instance by lazy(Hundredfiftygwgarkbjv2Closure)

        @JvmStatic
        fun get(): LocationPermission = instance
    }
}

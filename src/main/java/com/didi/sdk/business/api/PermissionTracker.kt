/*
 * Both public methods feed one private track, which sends the event through
 * ErrorReporter.trackEvent, where it is written to the system log as the event id followed by the
 * map.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.permission.PermissionAppInfoProvider

/** The analytics events of the permission requests: which checker (type), scene and permission, and the app version. */
class PermissionTracker private constructor() {

    fun trackGranted(type: Int, permission: PermissionServiceProvider.Permission) = track("tech_permission_granted", type, permission)

    fun trackDenied(type: Int, permission: PermissionServiceProvider.Permission) = track("tech_permission_denied", type, permission)

    private fun track(event: String, type: Int, permission: PermissionServiceProvider.Permission) {
        // mapOf keeps insertion order, so the logged map lists type, scene, permission and
        // app_version in that order.
        ErrorReporter.getInstance().trackEvent(event, mapOf("type" to type, "scene" to permission.getScene(),
                "permission" to permission.getString(), "app_version" to PermissionAppInfoProvider()))
    }

    companion object {
        private val instance = PermissionTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}

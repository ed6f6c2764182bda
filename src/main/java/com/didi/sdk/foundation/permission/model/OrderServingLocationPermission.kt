/*
 * Describes a compulsive location request for scene 2 with request code 3, checked by
 * LocationPermission; its permission string depends on the OS level.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class OrderServingLocationPermission : PermissionServiceProvider.Permission {

    override fun getString(): String {
        // On API 29 and above this asks for background location; on lower levels it asks for fine
        // location.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// Android 10
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun isCompulsive(): Boolean {
        return true
    }

    override fun getScene(): Int {
        return 2
    }

    override fun getRequestCode(): Int {
        return 3
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun checkOnPageStarted(): Boolean {
        // This is the only request among these files that is also checked when a page starts.
        return true
    }
}

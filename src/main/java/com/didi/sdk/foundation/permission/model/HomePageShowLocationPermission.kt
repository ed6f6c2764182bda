/*
 * Describes an optional fine-location request for scene 1 with request code 0, checked by
 * LocationPermission and skipped when a page starts; every getter returns a constant.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class HomePageShowLocationPermission : PermissionServiceProvider.Permission {

    override fun getString(): String {
        return Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getScene(): Int {
        return 1
    }

    override fun getRequestCode(): Int {
        // Code 0 keeps this result apart from the other scene-1 requests, which use 2 and 4.
        return 0
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }
}

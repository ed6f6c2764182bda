/*
 * Asks LocationManager again on every call, with no listener and no cache. getToggleState checks
 * the permission before the system switch.
 */
package com.peltelin.driver.app.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.didi.sdk.business.api.LocationServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.app.HHDriverApplication

/** The device's last known location (GPS first, then network); 0 while there is none or no permission. */
@ServiceProvider(LocationServiceProvider::class)
class LocationServiceProviderImpl : LocationServiceProvider {

    private fun lastLocation(): Location? {
        val manager = HHDriverApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without location permission, getLastKnownLocation throws SecurityException; that becomes
        // null here and so 0.0 below.
        return try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }

    override fun getLatitude(): Double = lastLocation()?.latitude ?: 0.0

    override fun getLongitude(): Double = lastLocation()?.longitude ?: 0.0

    override fun getToggleState(): Int {
        val app = HHDriverApplication.getInstance()
        return when {
            // The permission check comes first, so with no permission and location off the answer
            // is 1, not 2.
            app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED -> 1
            // 2 means the permission is granted but location is off in the system.
            !(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled -> 2
            else -> 0
        }
    }
}

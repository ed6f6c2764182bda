/*
 * Configures the SafetyGod SDK: picks a style from the app's light-style setting, supplies a
 * location provider and base URL, then registers a callback that forwards link requests to
 * NavigationService.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.LocationProvider
import com.didi.safety.god.SafetyGodCallback
import com.didi.safety.god.manager.SafetyGodManager
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.NavigationService
import com.peltelin.driver.app.AppConfig
import org.json.JSONObject

object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"

    private const val URL = "https://security.rideplatform.example"

    @JvmStatic
    fun init(context: Context) {
        // Light style maps to 1, anything else to 4; the value goes unchanged to
        // SafetyGodManager.init.
        val style = if (AppConfig.isLightStyle()) {
            1
        } else {
            4
        }
        Logger.getInstance().info(TAG, "style is:$style")
        // Coordinates are read from LocationService on every call, not captured once at init.
        SafetyGodManager.init(context, object : LocationProvider {
            override fun latitude(): Double {
                return LocationService.getInstance().latitude
            }

            override fun longitude(): Double {
                return LocationService.getInstance().longitude
            }

            override fun extraInfo(): String {
                return ""
            }
        }, URL, style)
        // Captures the init context for opening links; JSON results are discarded.
        SafetyGodManager.setCallback(object : SafetyGodCallback {
            override fun openUrl(url: String) {
                NavigationService.getInstance().openUrl(context, url)
            }

            override fun onJsonResult(jsonObject: JSONObject) {}
        })
    }
}

/*
 * Defines navigation and status-bar hooks for Casper activities. Each member has a body, so an
 * implementation need only override the calls it supports.
 */
package com.didi.casper.core.activity

import android.app.Activity
import com.didi.casper.core.base.protocol.CAResponseCallback

/**
 * Activity navigation handler; every default implementation does nothing.
 */
interface CACasperActivityNavigationHandlerProtocol {

    fun push(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {}

    fun pop(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {}

    fun popToRoot(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {}

    /**
     * Unless overridden, this reports an empty map rather than null.
     */
    fun queryInfoForActivity(activity: Activity?): Map<String, Any?> {
        return emptyMap()
    }

    fun setStatusBarStyle(activity: Activity? = null, style: String?) {}

    fun setStatusBarBgLightning(activity: Activity?) {}
}

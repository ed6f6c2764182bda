/*
 * Holds the application context from init for later global lookup; isDebuggable is false for a
 * null context, otherwise it tests the FLAG_DEBUGGABLE bit.
 */
package com.didi.casper.core.base.util

import android.content.Context
import android.content.pm.ApplicationInfo

/** The application context Casper was set up with. */
object ContextUtil {

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
    }
}

fun getAppContext(): Context? = ContextUtil.context

fun isDebuggable(context: Context?): Boolean =
        context != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

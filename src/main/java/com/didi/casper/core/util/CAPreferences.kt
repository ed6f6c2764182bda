/*
 * Reads and writes Casper's boolean settings through one shared instance, opening the preferences
 * file on each call.
 */
package com.didi.casper.core.util

import android.content.Context
import android.content.SharedPreferences
import com.didi.casper.core.base.util.getAppContext

/** Casper's own settings (debug switches), in the app's shared preferences. */
class CAPreferences private constructor() {

    /**
     * Looked up anew each time, so before ContextUtil.init it is null: getBoolean returns its
     * default and putBoolean stores nothing.
     */
    private val prefs: SharedPreferences?
        get() = getAppContext()?.getSharedPreferences("casper_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs?.getBoolean(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        // apply writes in the background; a read right after already sees the value.
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    companion object {
        private val INSTANCE = CAPreferences()

        @JvmStatic
        fun getInstance(): CAPreferences = INSTANCE
    }
}

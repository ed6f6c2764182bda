/*
 * Keeps the grey-style flag in a private preferences file.
 */
package com.peltelin.driver.gray

import android.content.Context
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage

/** The grey-style flag in the app's preferences. */
class DriverGreyStyleFlagStorage(context: Context) : GreyStyleFlagStorage {

    private val prefs = context.getSharedPreferences("hh_grey_style", Context.MODE_PRIVATE)

    /**
     * False until setEnabled has stored a value.
     */
    override fun isEnabled() = prefs.getBoolean(KEY_ENABLED, false)

    override fun setEnabled(enabled: Boolean) {
        // apply stores in the background, but isEnabled sees the new value at once.
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    private companion object {
        const val KEY_ENABLED = "enabled"
    }
}

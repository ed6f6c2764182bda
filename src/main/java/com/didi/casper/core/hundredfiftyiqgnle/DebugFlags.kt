/*
 * A top-level debug flag stored in CAPreferences, so a set value persists across reads; it is
 * false until set.
 */
package com.didi.casper.core.hundredfiftyiqgnle

import com.didi.casper.core.util.CAPreferences

/**
 * 展示ViewTag
 */
var showViewTag: Boolean
    get() = CAPreferences.getInstance().getBoolean("ca_debug_show_view_tag", false)
    set(value) {
        CAPreferences.getInstance().putBoolean("ca_debug_show_view_tag", value)
    }

/*
 * Null-safe TextView helpers that skip blank text by setting it, hiding the view, or falling back
 * to a default.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) return false

    text = str
    return true
}

fun TextView?.notNullOrBlankToVisible(str: CharSequence?, predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) {
        visibility = View.GONE
        return false
    }

    // A predicate that returns true has handled the text itself, so the text is not set here.
    if (null == predicate || !predicate(this, str)) text = str
    visibility = View.VISIBLE

    return true
}

fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return

    val text = if (str.isNullOrBlank()) def else str

    this.text = text
}

fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this == null) return

    if (str.isNullOrBlank()) {
        // INVISIBLE keeps the view's layout space, unlike the GONE used above.
        visibility = View.INVISIBLE
    } else {
        text = str
        visibility = View.VISIBLE
    }
}

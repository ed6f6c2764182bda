/*
 * Converts colour strings into Android colour ints and applies them to gradient drawables and text
 * views. parseColor validates the format, parses inside tryCatch and yields null on failure, so
 * each setter leaves its target unchanged; ViewStyleUtils forwards to these functions.
 */
package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

fun <T : GradientDrawable> T.setStrokeColor(width: Int, color: String?){
    parseColor(color)?.run {
        this@setStrokeColor.setStroke(width, this)
    }
}

fun <T : GradientDrawable> T.setColor(color: String?){
    parseColor(color)?.run {
        this@setColor.setColor(this)
    }
}

fun <T : TextView> T.setTColor(color: String?){
    parseColor(color)?.run {
        this@setTColor.setTextColor(this)
    }
}

fun parseColor(color: String?): Int? {
    var color_res: Int? = null
    tryCatch {
        if (matchColor(color)) {
            color_res = Color.parseColor(color)
        }
    }
    return color_res
}

/**
 * Swallows any Exception thrown by block, so callers get no sign of failure; Errors still
 * propagate.
 */
fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (_: java.lang.Exception) {
    }
}

fun matchColor(color: String?): Boolean {
    // Accepts only # plus six or eight hex digits: "#FF0000" passes, while "red" or "#FFF" fails.
    return (color != null) && (color.matches(Regex("^#([0-9a-fA-F]{6})$")) || color.matches(Regex("^#([0-9a-fA-F]{8})$")))
}

/**
 * The style calls of the guide cards, with the server's colour strings.
 */
object ViewStyleUtils {
    fun setTextColor(textView: TextView, color: String?) = textView.setTColor(color)

    fun matchColor(color: String?): Boolean = com.sdk.address.util.matchColor(color)

    fun runStyle(block: () -> Unit) = tryCatch(block)

    fun setBackgroundColor(drawable: GradientDrawable, color: String?) = drawable.setColor(color)

    fun setBorder(drawable: GradientDrawable, width: Int, color: String?) = drawable.setStrokeColor(width, color)
}

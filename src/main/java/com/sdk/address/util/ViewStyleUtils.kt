package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

fun <T : GradientDrawable> T.setStrokeColor(width: Int, color: String?){
    parseColor(color).takeIf{ it != -1 }?.run {
        this@setStrokeColor.setStroke(width, this)
    }
}

fun <T : GradientDrawable> T.setColor(color: String?){
    parseColor(color).takeIf{ it != -1 }?.run {
        this@setColor.setColor(this)
    }
}

fun <T : TextView> T.setTColor(color: String?){
    parseColor(color).takeIf{ it != -1 }?.run {
        this@setTColor.setTextColor(this)
    }
}

fun parseColor(color: String?): Int {
    var color_res = -1
    tryCatch {
        if (matchColor(color)) {
            color_res = Color.parseColor(color)
        }
    }
    return color_res
}

fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (_: java.lang.Exception) {
    }
}

fun matchColor(color: String?): Boolean {
    return (color != null) && (color.matches(Regex("^#([0-9a-fA-F]{6})$")) || color.matches(Regex("^#([0-9a-fA-F]{8})$")))
}

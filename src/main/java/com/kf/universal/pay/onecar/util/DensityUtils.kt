/*
 * Converts dp values to pixels with the system display density, and turns a decimal number string
 * into one with each digit lowered by one.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density: Float by lazy { Resources.getSystem().displayMetrics.density }

val scale: Float by lazy { Resources.getSystem().displayMetrics.scaledDensity }

fun <T : Number> T.dpToPx(): Int {
    // Rounds half up by adding 0.5 before truncating, so 10 at density 2.75 gives 27.5 + 0.5,
    // which becomes 28.
    return (this.dpToPxFloat() + 0.5f).toInt()
}

// 舍弃小数后五入
private fun <T : Number> T.toPxRounded(): Int {
    return (this.toFloat() * scale + 0.5F).toInt()
}

fun <T : Number> T.dpToPxFloat(): Float {
    return if (this == 0) 0f else this.toFloat() * density
}

/**
 * For example, "10.5" gives "09.4"; an integer part that is blank or starts with a non-digit
 * throws NumberFormatException, while a fraction like that is dropped.
 */
fun getInitScrollNumStr(numStr: String): String {
    val divNumStr = numStr.split(".")
    var result = getInitNumGroupStr(divNumStr[0])
    if (result.isNullOrBlank()) throw NumberFormatException()
    if (divNumStr.size > 1) {
        val tail = getInitNumGroupStr(divNumStr[1])
        if (!tail.isNullOrBlank()) result += ".$tail"
    }

    return result
}

// Maps each digit d to (d + 9) % 10; stops at the first non-digit and keeps what was built so far
private fun getInitNumGroupStr(groupStr: String?): String {
    if (groupStr.isNullOrBlank()) return ""

    var result = ""
    try {
        for (index in groupStr.indices) {
            val num = groupStr.subSequence(index, index + 1).toString().toInt()
            result += "${(num + 9) % 10}"
        }
    } catch (e: NumberFormatException) {
    }

    return result
}

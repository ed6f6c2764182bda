/*
 * Extensions turn dp numbers into pixels, resource ids into strings, drawables, sizes and colors,
 * and color strings into ints. Id-based lookups read the globals set by setupAppContext, so that
 * must run first.
 */
package com.didi.sdk.tools.utils.resources

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ScreenUtil

val screenHeight: Int get() = ScreenUtil.getWindowHeight()

val screenWidth: Int get() = ScreenUtil.getWindowWidth()

val statusBarHeight: Int get() = ScreenUtil.getStatusBarHeight()

/**
 * Truncates rather than rounds: 1.5 at density 1.5 gives 2.25, so 2.
 */
val Number.px: Int get() = this.pxFloat.toInt()

// Converts a dp value to pixels using the system display metrics.
val Number.pxFloat: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

/**
 * Ids of zero or below yield an empty string without any lookup.
 */
val Int.string: String get() = if (this > 0) appContext.getString(this) else ""
fun Int.string(vararg params: Any?): String=
    if (this > 0) appResource.getString(this, *params) else ""
val Int.drawable: Drawable?
    get() = ContextCompat.getDrawable(appContext, this)

val Int.dimensionPixelSize: Int get() = appResource.getDimensionPixelSize(this)

/**
 * Ids of zero or below give 0, which is fully transparent.
 */
val Int.color: Int get() = if (this > 0) ContextCompat.getColor(appContext, this) else 0

@JvmOverloads
fun String?.color(default: Int = 0): Int {
    return this?.let {
        // A parse failure, such as a malformed string, returns default.
        kotlin.runCatching {
            Color.parseColor(it)
        }.getOrDefault(default)
    } ?: default
}

// Parses the color string, falling back to the color of the given resource.
@JvmOverloads
fun String?.color2(default: Int = android.R.color.transparent): Int = this?.let {
    // The fallback id is resolved even when parsing succeeds, since getOrDefault's argument is
    // evaluated first.
    kotlin.runCatching {
        Color.parseColor(it)
    }.getOrDefault(default.color)
} ?: default.color

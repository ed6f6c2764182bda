/*
 * Builds ARGB colors by replacing a color's alpha byte with a clamped alpha value.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.min

class ColorUtil {
    companion object {
        @JvmStatic
        fun getColorWithAlpha(@ColorInt color: Int, alpha: Float) =
            ((min(255, max(0, (255 * alpha).toInt())) shl 24) + (color and 0x00FFFFFF))

        @JvmStatic
        fun getColorWithAlphaInt(@ColorInt color: Int, alpha: Int) =
            ((min(255, max(0, alpha)) shl 24) + (color and 0x00FFFFFF))
    }

    /**
     * This is a member extension, so it is callable only with a ColorUtil instance in scope, e.g.
     * with(ColorUtil()).
     */
    @ColorInt
    fun Int.getWithAlpha(alpha: Float)
            = getColorWithAlpha(this, alpha)

    @ColorInt
    fun Int.getWithAlphaInt(alpha: Int)
            = getColorWithAlphaInt(this, alpha)
}

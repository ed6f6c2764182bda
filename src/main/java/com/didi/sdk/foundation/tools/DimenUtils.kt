package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.didi.sdk.tools.utils.resources.appContext
import com.didi.sdk.tools.utils.resources.appResource
import com.didi.sdk.tools.utils.resources.color
import com.didi.sdk.tools.utils.resources.color2
import com.didi.sdk.tools.utils.resources.dimensionPixelSize
import com.didi.sdk.tools.utils.resources.px
import com.didi.sdk.tools.utils.resources.pxFloat

/** Sizes, colours, texts and backgrounds of views from dp values, the app's resources and colour strings. */
object DimenUtils {

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = appResource.getDimensionPixelSize(id)

    @JvmStatic
    fun dp2px(dp: Int): Int = dp.px

    @JvmStatic
    fun getString(id: Int): String = appResource.getString(id)

    /** The colour that [color] ("#RRGGBB") names, or the colour resource [defaultId] when it names none. */
    @JvmStatic
    fun getColorOrDefault(color: String?, defaultId: Int): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: appContext.getColor(defaultId)

    @JvmStatic
    fun setText(view: TextView?, text: String?) {
        view?.text = text
    }

    @JvmStatic
    fun getPixelSize(@DimenRes id: Int): Int = id.dimensionPixelSize

    @JvmStatic
    fun parseColorOr(color: String?, @ColorRes default: Int): Int = getColorOrDefault(color, default)

    @JvmStatic
    fun dpToPxInt(dp: Float): Int = dp.px

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp.pxFloat

    @JvmStatic
    fun gradientDrawable(drawable: GradientDrawable, colors: List<String>, orientation: GradientDrawable.Orientation,
                         topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): Drawable =
            createGradient(drawable, colors, orientation, topLeft, topRight, bottomRight, bottomLeft)
}

fun dpToPx(dp: Float): Int = dp.px

fun dpToPxFloat(dp: Float): Float = dp.pxFloat

fun getDimension(@DimenRes id: Int): Float = appResource.getDimension(id)

/** The colour of [color] ("#RRGGBB"), or the colour resource [default] when it is none. */
fun getColorOrDefault(color: String?, @ColorRes default: Int): Int = color.color2(default)

fun String?.getColor(): Int = color()

fun String?.getColor(@ColorRes default: Int): Int = color2(default)

/** [drawable] filled with the colours (a gradient along [orientation] when there are several), corners rounded. */
fun createGradient(drawable: GradientDrawable, colors: List<String>, orientation: GradientDrawable.Orientation,
                   topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): Drawable {
    val values = colors.map { it.color() }
    if (values.size == 1) drawable.setColor(values[0]) else drawable.colors = values.toIntArray()
    drawable.orientation = orientation
    drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    return drawable
}

/** [drawable] with a gradient from [startColor] to [endColor], corners rounded. */
fun createGradient(drawable: GradientDrawable, startColor: Int?, endColor: Int?, orientation: GradientDrawable.Orientation,
                   topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): Drawable {
    drawable.colors = intArrayOf(startColor ?: 0, endColor ?: startColor ?: 0)
    drawable.orientation = orientation
    drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    return drawable
}

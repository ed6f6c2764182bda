package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.tools.utils.resources.appContext
import com.didi.sdk.tools.utils.resources.appResource
import com.didi.sdk.tools.utils.resources.px

/** Sizes, colours and texts from the app's resources. */
object DimenUtils {

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = appResource.getDimensionPixelSize(id)

    @JvmStatic
    fun dp2px(dp: Int): Int = dp.px

    /** The colour that [color] ("#RRGGBB") names, or the colour resource [defaultId] when it names none. */
    @JvmStatic
    fun getColorOrDefault(color: String?, defaultId: Int): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: appContext.getColor(defaultId)

    @JvmStatic
    fun setText(view: TextView?, text: String?) {
        view?.text = text
    }
}

package com.didi.sdk.tools.utils.view

import android.view.View
import android.view.ViewGroup

object ViewUtils {

    /** Sets the view's top margin, in pixels, when its parent gives it margins. */
    @JvmStatic
    fun setMarginTop(view: View, marginTop: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = marginTop
        view.layoutParams = params
    }
}

/*
 * A PopupWindow made only through its Builder, which collects content and touch options and
 * applies them with a wrap-content size and no background. updateLocation measures the content,
 * puts its bottom edge at the anchor's top in window coordinates plus the offsets, then shows the
 * window there or moves the one already showing.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A guide bubble shown over its anchor view. */
class GuidePop private constructor(context: Context) : PopupWindow(context) {

    class Builder {
        private var contentView: View? = null
        private var outsideTouchable = false
        private var focusable = false
        private var touchable = true
        private var clippingEnabled = true

        fun setContentView(view: View) = apply { contentView = view }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun setTouchable(touchable: Boolean) = apply { this.touchable = touchable }

        fun setClippingEnabled(enabled: Boolean) = apply { clippingEnabled = enabled }

        /**
         * Each window starts with no background drawable; its touch options take the Builder's
         * values, by default not outside-touchable, not focusable, touchable and clipped.
         */
        fun build(context: Context) = GuidePop(context).also {
            it.contentView = contentView
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(null)
            it.isOutsideTouchable = outsideTouchable
            it.isFocusable = focusable
            it.isTouchable = touchable
            it.isClippingEnabled = clippingEnabled
        }
    }

    /** Shows the bubble right above [anchor], moved by the offsets; moves it there when it shows already. */
    fun updateLocation(anchor: View, offsetX: Int, offsetY: Int) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        val x = location[0] + offsetX
        // With the anchor at y 500, content 120 tall and offsetY 10, the bubble's top is 500 - 120
        // + 10 = 390.
        val y = location[1] - contentView.measuredHeight + offsetY
        if (isShowing) update(x, y, -1, -1) else showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }
}

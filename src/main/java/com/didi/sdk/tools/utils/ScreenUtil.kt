/*
 * Reports status bar height and screen width, height and scaled density, either from
 * Resources.getSystem() or from a given Context or Activity. The system status bar dimension is
 * cached in a companion field after the first nonzero lookup.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

class ScreenUtil private constructor() {

    companion object {
        private var sStatusBarHeight = 0

        /**
         * 获取状态栏的高度
         */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            // Zero means not cached yet. If the dimension is missing, the value stays 0 and the
            // lookup repeats on every call.
            if (sStatusBarHeight != 0) {
                return sStatusBarHeight
            }
            val resources = Resources.getSystem()
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0)
                sStatusBarHeight = resources.getDimensionPixelSize(resourceId)
            return sStatusBarHeight
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val frame = Rect()
            val window = activity.window
            // Uses the top of this window's visible frame, read fresh on each call and neither
            // cached nor shared with the overload above.
            window.decorView.getWindowVisibleDisplayFrame(frame)
            return frame.top
        }

        fun getWindowWidth(): Int = Resources.getSystem().displayMetrics?.widthPixels ?: 0

        fun getWindowWidth(context: Context): Int
                = context.resources.displayMetrics.widthPixels

        fun getWindowHeight(): Int = Resources.getSystem().displayMetrics?.heightPixels ?: 0

        fun getWindowHeight(context: Context): Int
                = context.resources.displayMetrics.heightPixels

        /**
         * 获取系统的 scaledDensity，取不到时返回 1
         */
        fun getScreenDensity(): Any =
                Resources.getSystem().displayMetrics?.scaledDensity ?: 1

        /**
         * Returns Float, whereas the context-free overload returns Any: either a Float or the Int
         * fallback 1.
         */
        fun getScreenDensity(context: Context): Float
                = context.resources.displayMetrics.scaledDensity
    }
}

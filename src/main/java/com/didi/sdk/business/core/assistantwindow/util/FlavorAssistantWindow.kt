/*
 * Gives the assistant floating window's size, default icon position and tracking prefix as
 * Java-static members.
 */
package com.didi.sdk.business.core.assistantwindow.util

import android.content.Context
import com.didi.sdk.business.core.assistantwindow.R
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.ScreenUtil

/**
 * 助手悬浮窗的尺寸、默认位置和埋点前缀
 */
class FlavorAssistantWindow {

    companion object {

        @JvmStatic
        fun getFloatViewWidth(context: Context) = DimenUtils.getDimensionPixelSize(R.dimen._70_dp)
        @JvmStatic
        fun getFloatViewHeight(context: Context) = DimenUtils.getDimensionPixelSize(R.dimen._70_dp)

        @JvmStatic
        fun getTrackEventIdPrefix() = "hh"

        @JvmField
        val DEFAULT_GUARD_ICON_X = DimenUtils.dp2px(12)
        /**
         * Set once at companion init, two thirds down the window in integer math: 1920 px gives
         * 1280.
         */
        @JvmField
        val DEFAULT_GUARD_ICON_Y = ScreenUtil.getWindowHeight() * 2 / 3
    }
}

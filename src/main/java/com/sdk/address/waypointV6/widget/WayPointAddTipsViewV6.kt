/*
 * Inflates a clickable waypoint tips banner, exposes its close icon for callers to wire up, and
 * sets RelativeLayout params on itself that pin it right with a 58dp right margin.
 */
package com.sdk.address.waypointV6.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.sdk.address.R
import com.sdk.address.util.DensityUtil

/**
 * 途径点tips界面
 */
class WayPointAddTipsViewV6(context: Context) : RelativeLayout(context) {
    lateinit var closeView: ImageView

    init {
        initView()
    }

    /**
     * 初始化
     */
    private fun initView() {
        // A clickable view consumes touches instead of passing them to views beneath.
        isClickable = true
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.way_point_tips_layout_view_v6, this)
        closeView =
            findViewById<View>(R.id.way_point_address_click_tips_close) as ImageView
        val heightPickerHeight = DensityUtil.dp(context, 14f)
        val rightOffset = DensityUtil.dp(context, 58f)
        val layoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        layoutParams.addRule(ALIGN_PARENT_RIGHT)
        // The negative margin lifts the banner 14dp upward, overlapping whatever sits above it.
        layoutParams.topMargin = -heightPickerHeight
        layoutParams.rightMargin = rightOffset
        setLayoutParams(layoutParams)
    }
}

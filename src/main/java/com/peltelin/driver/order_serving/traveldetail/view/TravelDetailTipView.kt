/*
 * Inflates a tip banner layout into this FrameLayout and fills it from a trip-info tips object.
 * Construction inflates the layout and caches the container, icon and text views, and initData
 * later applies the tip's text, colors and optional icon, or hides the whole view when there is no
 * tip text.
 */
package com.peltelin.driver.order_serving.traveldetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/**
 * Travel detail tip view.
 *
 * Displays a tip banner with icon, text and styled background.
 * Data-driven: set visibility based on [initData] input.
 */
class TravelDetailTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each use of these cached views goes through a safe call, so a missing id skips that step
     * instead of throwing.
     */
    private var mTipLayout: LinearLayout? = null
    private var mTipIcon: NetImageView? = null
    private var mTipContent: TextView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.hh_travel_detail_tips, this)
        mTipLayout = findViewById(R.id.trip_detail_tips_layout)
        mTipIcon = findViewById(R.id.trip_detail_tips_icon)
        mTipContent = findViewById(R.id.trip_detail_tips)
    }

    /**
     * Initialize tip data and set visibility accordingly.
     */
    fun initData(tips: NTripInfoResponse.Tips?) {
        // A null tips object or null tipsText sets the view GONE and returns before anything is
        // changed, so any earlier content stays in place but hidden.
        val tipsValue = tips?.tipsText ?: run {
            visibility = View.GONE
            return
        }
        // The server-supplied color and a fallback color resource are both passed to
        // DimenUtils.getColorOrDefault.
        mTipLayout?.setBackgroundColor(
            DimenUtils.getColorOrDefault(tips.backgroundColor, R.color.color_FFEFEF)
        )
        mTipContent?.text = tipsValue
        mTipContent?.setTextColor(
            DimenUtils.getColorOrDefault(tips.fontColor, R.color.color_FE2D21)
        )
        val icon = tips.tipsIcon
        if (icon != null) {
            mTipIcon?.loadImage(icon)
            mTipIcon?.visibility = View.VISIBLE
        } else {
            // The icon is hidden when absent so that a view filled earlier with an icon does not
            // keep showing it.
            mTipIcon?.visibility = View.GONE
        }
        // The view is made visible again because an earlier call with no tip text may have set it
        // GONE.
        visibility = View.VISIBLE
    }
}

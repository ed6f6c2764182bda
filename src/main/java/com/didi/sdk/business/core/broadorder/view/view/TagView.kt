/*
 * Shows a tag as an optional remote icon beside a text, over a rounded, left-to-right gradient
 * background. Construction inflates the layout into this view and caches its container, icon and
 * text views. update(ITag) then fills them from the tag, using white text and the app's primary
 * color when the tag gives no colors.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.broadorder.R
import com.didi.sdk.foundation.tools.createGradient
import com.didi.sdk.foundation.tools.dpToPx
import com.didi.sdk.foundation.tools.dpToPxFloat
import com.didi.sdk.foundation.tools.getColorOrDefault
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.ITag

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView from init, so they are set before any call to update.
     */
    private lateinit var mLlContainer: LinearLayout
    private lateinit var mIvIcon: NetImageView
    private lateinit var mTvTip: KfTextView

    init {
        initView(context)
    }

    private fun initView(context: Context) {

        // Passing this as root attaches the inflated layout to this view and returns this, so the
        // lookups below search its new children.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.hh_broadorder_layout_main_module_tag_info_view,
            this
        )
        mLlContainer = rootView.findViewById(R.id.ll_container)

        mIvIcon = rootView.findViewById(R.id.iv_icon)
        mTvTip = rootView.findViewById(R.id.tv_tip)
    }

    fun update(tag: ITag) {
        mTvTip.text = tag.optText()
        mTvTip.setTextColor(
            getColorOrDefault(
                tag.optTextColor(),
                R.color.color_white
            )
        )
        // With no icon URL the icon is hidden and the text gets an 8dp left padding; with one, the
        // padding is cleared and the icon is shown and loaded.
        if (StringUtils.isEmpty(tag.optIconUrl())) {
            mIvIcon.visibility = View.GONE
            mTvTip.setPadding(dpToPx(TEXT_LEFT_PADDING), 0, 0, 0)
        } else {
            mTvTip.setPadding(0, 0, 0, 0)
            mIvIcon.visibility = View.VISIBLE
            mIvIcon.load(tag.optIconUrl())
        }
        var backgroundColors = tag.optBackgroundColors()

        // Only a null array falls back to a single-entry array holding the primary color string;
        // an empty array is passed on as an empty list.
        if (backgroundColors == null) {
            val appInfoService = AppInfoService.getInstance()
            val primaryColorStr = appInfoService.primaryColorStr
            backgroundColors = arrayOf(primaryColorStr)
        }
        // All four corner radii are the same 20dp.
        val gradient = createGradient(
            GradientDrawable(),
            backgroundColors.asList(),
            GradientDrawable.Orientation.LEFT_RIGHT,
            dpToPxFloat(DP_RADIUS),
            dpToPxFloat(DP_RADIUS),
            dpToPxFloat(DP_RADIUS),
            dpToPxFloat(DP_RADIUS)
        )
        mLlContainer.background = gradient
    }

    /**
     * Returns this for every cluster and direction, so keyboard cluster search always ends at this
     * view.
     */
    override fun keyboardNavigationClusterSearch(
        currentCluster: View?,
        direction: Int
    ): View {
        return this
    }

    companion object {
        private const val DP_RADIUS = 20f
        private const val TEXT_LEFT_PADDING = 8f
    }
}

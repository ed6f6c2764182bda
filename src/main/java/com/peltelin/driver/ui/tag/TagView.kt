/*
 * Shows one tag as a rounded pill holding an optional network icon and a text label, inflated once
 * and then refreshed by update. Each update sets the text and its color, toggles the icon and the
 * text's left padding, and rebuilds a left-to-right gradient background from the tag's colors or
 * the app primary color.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.ITag
import com.peltelin.driver.R

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mIvIcon: NetImageView
    private lateinit var mTvTip: KfTextView
    private lateinit var mLlContainer: LinearLayout

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as root attaches the inflated layout to this FrameLayout, so the returned
        // view is this and the lookups below find its children.
        val view = LayoutInflater.from(context).inflate(
            R.layout.hh_main_layout_main_module_tag_info_view,
            this
        )
        mLlContainer = view.findViewById(R.id.ll_container)
        mIvIcon = view.findViewById(R.id.iv_icon)
        mTvTip = view.findViewById(R.id.tv_tip)
    }

    fun update(tag: ITag) {
        mTvTip.text = tag.optText()
        mTvTip.setTextColor(
            DimenUtils.parseColorOr(
                tag.optTextColor(),
                R.color.color_white
            )
        )
        // Both branches set padding and visibility explicitly, so a view updated again shows no
        // leftover state from its previous tag.
        if (!StringUtils.isEmpty(tag.optIconUrl())) {
            mTvTip.setPadding(0, 0, 0, 0)
            mIvIcon.visibility = VISIBLE
            mIvIcon.loadImage(tag.optIconUrl())
        } else {
            mIvIcon.visibility = GONE
            mTvTip.setPadding(DimenUtils.dpToPxInt(TEXT_LEFT_PADDING), 0, 0, 0)
        }

        // A null background list falls back to a single primary color.
        val colorsArray = tag.optBackgroundColors()
            ?: arrayOf(AppInfoService.getInstance().primaryColorStr)
        val shape = GradientDrawable()
        mLlContainer.background = DimenUtils.gradientDrawable(
            shape,
            colorsArray.toList(),
            GradientDrawable.Orientation.LEFT_RIGHT,
            DimenUtils.dpToPx(DP_RADIUS),
            DimenUtils.dpToPx(DP_RADIUS),
            DimenUtils.dpToPx(DP_RADIUS),
            DimenUtils.dpToPx(DP_RADIUS),
        )
    }

    companion object {
        /**
         * Radius in dp, applied to all four corners.
         */
        private const val DP_RADIUS = 20f
        // 无 icon 时，text 的左 Padding
        private const val TEXT_LEFT_PADDING = 8f
    }
}

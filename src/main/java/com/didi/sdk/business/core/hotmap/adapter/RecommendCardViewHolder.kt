/*
 * Shows one recommended area as a list card. build inflates the card layout, and bind fills the
 * title and content from a RecommendCardInfo and shows the guide icon only when there is guide
 * text. A tap on the icon goes to a GuideIconClickListener made with that info and this holder.
 * handleGuideClick puts the guide text into an inflated text view and shows it in a GuidePop
 * bubble placed at the anchor view.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendCardInfo
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView

/** A recommended area; its guide icon shows the guide to it in a bubble. */
class RecommendCardViewHolder(itemView: View) : AbsViewHolder(itemView) {

    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_rf_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.tv_rf_content)
    val ivRfGuideIcon: ImageView = itemView.findViewById(R.id.iv_rf_guide_icon)

    override fun bind(item: KFPanelInfo.IMultiItemType?) {
        // Null, or an item of any other type, returns at once without touching the views.
        val info = item as? RecommendCardInfo ?: return
        titleView.text = info.title
        contentView.text = info.content
        // Null or empty guide text hides the icon with GONE, so it takes no space in the card.
        ivRfGuideIcon.visibility = if (info.guideText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A new listener is set on each bind, so a recycled card never opens the guide of the area
        // it showed before.
        ivRfGuideIcon.setOnClickListener(GuideIconClickListener(info, this))
    }

    fun handleGuideClick(guideText: String?, anchor: View?) {
        // Nothing is shown when there is no guide text or no anchor view.
        if (guideText.isNullOrEmpty() || anchor == null) return
        // Inflated with no parent, and the layout's root must be a KfTextView or the cast throws.
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.hh_hotmap_layout_guide_pop, null) as KfTextView
        content.text = guideText
        // The bubble is built with the anchor's context and placed at the anchor with no x or y
        // offset.
        GuidePop.Builder().setContentView(content).setOutsideTouchable(true).setFocusable(true).build(anchor.context)
                .updateLocation(anchor, 0, 0)
    }

    companion object {
        fun build(inflater: LayoutInflater, parent: ViewGroup) =
                RecommendCardViewHolder(inflater.inflate(R.layout.hh_hotmap_layout_recommend_card, parent, false))
    }
}

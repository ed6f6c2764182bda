/*
 * A view holder for a message card with a label, title, text and an optional button. refresh
 * stores the message and fills the views, and the click listeners set once in init act on the
 * message bound last.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/**
 * 条幅消息: a message card with its label, title, text and button
 */
open class HomeNormalMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView) {

    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.multiLineTextView)
    private val buttonView = itemView.findViewById<KfTextView>(R.id.msg_card_button)

    private var boundMsg: HHHomeMsg? = null

    init {
        // A tap before the first refresh finds boundMsg null and does nothing.
        itemView.setOnClickListener { boundMsg?.let { performCardClick(it) } }
        buttonView.setOnClickListener { boundMsg?.let { performButtonClick(it) } }
    }

    override fun refresh(msg: HHHomeMsg) {
        boundMsg = msg
        refreshTagView(msg.mTag, labelView)
        titleView.text = msg.mTitle ?: ""
        contentView.text = msg.mText ?: ""
        val buttonText = msg.mActionButton?.mText
        // The button is hidden when the message has no action button or its text is empty.
        buttonView.visibility = if (buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        buttonView.text = buttonText
    }

    companion object {
        val LAYOUT_ID = R.layout.hh_main_layout_home_normal_msg_cardview
    }
}

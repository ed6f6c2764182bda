/*
 * Binds a picture message card: a tag label, a title, formatted body text and an image loaded from
 * mLeftPicUrl. build inflates the card layout without attaching it, and the constructor looks up
 * the child views once. The whole card is the only click target. refresh remembers the bound
 * message, and onClick forwards that message to the base card-click handling.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class HomePicMsgViewHolder(itemView: View)
    : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    /**
     * 标签
     */
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    /**
     * 标题
     */
    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    /**
     * 正文
     */
    private val contentView = itemView.findViewById<KfTextView>(R.id.multiLineTextView)
    /**
     * 配图
     */
    private val picView = itemView.findViewById<NetImageView>(R.id.iv_card_with_pic)

    private var boundMsg: HHHomeMsg? = null

    init {
        itemView.setOnClickListener(this)
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_pic_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomePicMsgViewHolder {
            // attachToRoot is false so the returned view can be attached later by its parent list.
            val itemView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomePicMsgViewHolder(itemView)
        }
    }

    override fun refresh(msgHH: HHHomeMsg) {
        // Compared with equals, so an equal message bound again skips all view updates, including
        // reloading the image.
        if (boundMsg == msgHH) {
            return
        }
        boundMsg = msgHH
        refreshTagView(msgHH.mTag, labelView)
        // A null title or text is shown as an empty string instead of leaving stale content.
        titleView.text = msgHH.mTitle ?: ""
        val content = msgHH.mText ?: ""
        contentView.text = StringUtils.formatText(content, AppInfoService.getInstance().language)

        picView.loadImage(msgHH.mLeftPicUrl)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // boundMsg is set by refresh; a click before any refresh throws NullPointerException
            // here.
            itemView.id -> performCardClick(boundMsg!!)
        }
    }
}

/*
 * Service-notice message card that reuses the normal message card's layout and behaviour, adding
 * only a factory that inflates that layout.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.msg.HHHomeMsg

/**
 * 系统消息提醒
 */
class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {
    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder {
            // Passing false returns the view unattached, with root used only for its layout
            // params.
            return HomeServeNoticeMsgViewHolder(layoutInflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, root, false))
        }
    }

    /**
     * Only delegates to the parent, so card clicks behave as in the normal card.
     */
    override fun performCardClick(msg: HHHomeMsg) {
        super.performCardClick(msg)
    }
}

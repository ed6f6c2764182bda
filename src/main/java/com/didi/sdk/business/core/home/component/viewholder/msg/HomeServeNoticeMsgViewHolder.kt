/*
 * Serve-notice message card that reuses HomeNormalMsgViewHolder unchanged, including its layout,
 * which build inflates without attaching. The card-click override only delegates to the parent, so
 * clicks jump and are tracked exactly as for a normal message card.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder {
            val itemView = layoutInflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(itemView)
        }
    }

    /**
     * Calls the parent implementation only, so card clicks use jump type 3 and are tracked under
     * "home".
     */
    override fun performCardClick(msgHH: HHHomeMsg) {
        super.performCardClick(msgHH)
    }
}

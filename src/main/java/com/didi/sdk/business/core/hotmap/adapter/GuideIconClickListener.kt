/*
 * Click handler that passes a recommend card's guide text and the holder's guide icon view to the
 * holder's handleGuideClick.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.mode.RecommendCardInfo

class GuideIconClickListener(val info: RecommendCardInfo, val holder: RecommendCardViewHolder): View.OnClickListener {

    override fun onClick(view: View?) {
        holder.handleGuideClick(info.getGuideText(), holder.ivRfGuideIcon)
    }
}

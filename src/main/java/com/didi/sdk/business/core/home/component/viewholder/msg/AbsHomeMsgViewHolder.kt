/*
 * Base view holder for home message cards. bind accepts only the four message-card item types. It
 * casts their payload to HHHomeMsg and hands it to the subclass's refresh. Any other type throws
 * in debuggable builds and is silently ignored otherwise. Subclasses use refreshTagView to show or
 * hide a label from the message's tag. The click helpers pass a jump-type code to
 * HomeMsgHelper.handleClick and then report the message's statistics content to BannerTracker.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MESSAGE_CARD_WEAK
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_NORMAL
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_SERVE_NOTICE
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_WITH_PICTURE
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HomeMsgHelper
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.util.BannerTracker

abstract class AbsHomeMsgViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {
    /**
     * Jump-type codes passed to HomeMsgHelper.handleClick: 1 is sent for button clicks and 3 for
     * card clicks.
     */
    private val jumpBottomType = 1
    private val jumpButtonType = 2
    private val jumpCardType = 3

    /**
     * 只处理消息卡片类型，其他类型在调试包中直接报错
     */
    final override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.type == TYPE_MESSAGE_CARD_WEAK
                || itemData.type == TYPE_MSG_CARD_NORMAL
                || itemData.type == TYPE_MSG_CARD_SERVE_NOTICE
                || itemData.type == TYPE_MSG_CARD_WITH_PICTURE) {
            // The cast throws ClassCastException if an item of a message-card type carries a
            // payload that is not an HHHomeMsg.
            refresh(itemData.data as HHHomeMsg)
        } else if (AppInfoService.getInstance().isDebuggable) {
            // Only debuggable builds fail here; release builds leave the view showing whatever it
            // was last bound with.
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 7, 8, 9 or 10")
        }
    }

    abstract fun refresh(msgHH: HHHomeMsg)

    /**
     * 刷新tagView，返回设置到tagView上的Tag信息
     *
     * 1. tagInfo与tagView当前的tag相同时，清空tag
     * 2. tag有信息，展示tag
     * 3. tag无信息，隐藏tagView
     */
    protected open fun refreshTagView(tagInfo: HHHomeMsg.TagBean?, tagView: KfTextView): HHHomeMsg.TagBean? {
        // 判断否是数据更新导致的刷新
        val isRefresh = tagInfo != tagView.tag
        // The tag stored on the view is the last tag applied, so an unchanged non-null tag means
        // the view already shows it.
        val newTag = if (isRefresh) tagInfo else null
        // Same non-null tag: returns null and leaves the view untouched. Both null: falls through
        // with newTag null, so the view is hidden.
        if (!isRefresh && tagInfo != null) return null
        tagView.tag = newTag

        // Example: a new tag with empty mText is still stored on the view, but the view is set to
        // GONE and the tag is returned.
        if (!StringUtils.isEmpty(newTag?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = newTag?.mText
        } else {
            tagView.visibility = View.GONE
        }
        return newTag
    }

    /**
     * 处理按钮点击
     */
    protected open fun performButtonClick(msgHH: HHHomeMsg) {
        HomeMsgHelper.handleClick(itemView.context, msgHH, jumpBottomType)
        // Tracking runs after the jump is dispatched, and every click is reported under the same
        // "home" key.
        BannerTracker.track("home", msgHH.mStatisticsContent)
    }

    /**
     * 处理卡片点击
     */
    protected open fun performCardClick(msgHH: HHHomeMsg) {
        HomeMsgHelper.handleClick(itemView.context, msgHH, jumpCardType)
        BannerTracker.track("home", msgHH.mStatisticsContent)
    }
}

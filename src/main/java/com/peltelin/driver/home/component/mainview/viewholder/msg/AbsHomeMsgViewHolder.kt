/*
 * Binds home list rows of the four message-card types to an HHHomeMsg. bind checks the row type
 * and passes the message to the subclass's refresh. Subclasses call refreshTagView to show or hide
 * a tag label, and the click helpers hand the message to HomeMsgHelper and then BannerTracker.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MESSAGE_CARD_WEAK
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_NORMAL
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_SERVE_NOTICE
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_WITH_PICTURE
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HomeMsgHelper
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.util.BannerTracker

/**
 * 首页运营类消息
 */
abstract class AbsHomeMsgViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {
    final override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // A row of any other type is never refreshed. Debuggable builds throw, and other builds
        // silently leave the view as it was.
        if (itemData.type != TYPE_MESSAGE_CARD_WEAK
                && itemData.type != TYPE_MSG_CARD_NORMAL
                && itemData.type != TYPE_MSG_CARD_SERVE_NOTICE
                && itemData.type != TYPE_MSG_CARD_WITH_PICTURE) {
            if (AppInfoService.getInstance().isDebuggable) {
                throw IllegalStateException("The type(" + itemData.type + ") mismatch, expect type is 7, 8, 9 or 10")
            }
        } else {
            // The cast assumes every row of these four types carries an HHHomeMsg as its data.
            refresh(itemData.data as HHHomeMsg)
        }
    }

    abstract fun refresh(msg: HHHomeMsg)

    /**
     * @param tagInfo 运营信息标签数据
     * @param tagView 运营信息标签 View
     * @return 处理后对应的 TagBean，与 View 当前的标签相同时为 null
     */
    protected open fun refreshTagView(tagInfo: HHHomeMsg.TagBean?, tagView: KfTextView): HHHomeMsg.TagBean? {
        // The view's tag stores the last bound TagBean, so rebinding the same equal tag can skip
        // all work.
        var needReset = tagInfo != tagView.tag
        var datas = if (needReset) tagInfo else null
        // Same non-null tag: the view already shows it, so it returns null untouched. Same null
        // tag falls through and hides the view.
        if (!needReset && tagInfo != null) return null
        tagView.tag = datas
        // Example: tag was A, tagInfo is B with text "x", so the view shows "x", stores B and
        // returns B. B with empty text gives GONE.
        if (!StringUtils.isEmpty(datas?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = datas?.mText
        } else {
            tagView.visibility = View.GONE
        }
        return datas
    }

    /**
     * 按钮点击打点，处理事件
     *
     * @param msg 消息源
     */
    protected open fun performButtonClick(msg: HHHomeMsg) {
        // Buttons and the card pass different constants (1 here, 3 below) to handleClick, and both
        // record the same statistics content.
        HomeMsgHelper.handleClick(itemView.context, msg, 1)
        BannerTracker.track("home", msg.mStatisticsContent)
    }

    /**
     * 卡片区域点击打点，处理事件
     *
     * @param msg 消息源
     */
    protected open fun performCardClick(msg: HHHomeMsg) {
        HomeMsgHelper.handleClick(itemView.context, msg, 3)
        BannerTracker.track("home", msg.mStatisticsContent)
    }
}

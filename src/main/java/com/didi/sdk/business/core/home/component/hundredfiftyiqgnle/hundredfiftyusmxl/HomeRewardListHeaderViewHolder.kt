/*
 * Shows a header row for the reward list, with a title and an optional link text that opens a URL
 * when tapped. bind checks the item type and passes the head data to refresh, which stores it in
 * _data. onClick later reads that same _data, so a tap only navigates after a successful bind
 * whose head has a non-null jumpUrl. refresh picks the trailing arrow icon: none when the URL is
 * null or empty by StringUtils.isEmpty, otherwise one of two drawables depending on
 * isFunOrderEnabled.
 */
package com.didi.sdk.business.core.home.component.hundredfiftyiqgnle.hundredfiftyusmxl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.NavigationService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.RewardTracker
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

class HomeRewardListHeaderViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {

    /**
     * Last bound head. refresh compares against it to skip rebinding, and onClick reads its
     * jumpUrl. It stays null until the first refresh, so taps before then do nothing.
     */
    private var _data: HomeRewardInfo.Data.Head? = null

    private val mTitleTv = itemView.findViewById<KfTextView>(R.id.tv_title)
    private val mAllTv = itemView.findViewById<KfTextView>(R.id.tv_all)

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_reward_list_header

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeRewardListHeaderViewHolder {
            // attachToRoot is false so the adapter, not the inflater, adds the row to its parent.
            val rootView = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomeRewardListHeaderViewHolder(rootView)
        }
    }

    init {
        mAllTv.setOnClickListener(this)
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Any other type throws IllegalStateException through error() in debuggable builds, but is
        // only logged otherwise, leaving the views showing their previous data.
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER) {
            refresh(itemData.data as HomeRewardInfo.Data.Head)
        } else {
            val dbg = "The type(${itemData.type}) mismatch, expect type is 20"
            if (AppInfoService.getInstance().isDebuggable()) {
                error(dbg)
            } else {
                Logger.getInstance().info("HomeRewardListHeader", dbg)
            }
        }
    }


    private fun refresh(head: HomeRewardInfo.Data.Head) {
        // This uses equals, not identity, so an equal head skips every view update, including the
        // icon choice.
        if (head == _data) {
            return
        }
        _data = head
        mTitleTv.text = head.title
        mAllTv.text = head.jumpText ?: ""
        val url = head.jumpUrl
        // Without a URL the arrow is removed, but the jumpText is still shown.
        if (url==null || StringUtils.isEmpty(url)) {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            if (AppInfoService.getInstance().isFunOrderEnabled()) {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_fun_order_reward_more, 0)
            } else {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_home_reward_more, 0)
            }
        }
    }

    override fun onClick(v: View) {
        _data?.jumpUrl?.also {
            val urlBuilder = UrlBuilder(it)
            // Adds fr=1 to the URL before navigating, and the click is tracked only after navigate
            // is called.
            urlBuilder.addParam("fr", "1")
            NavigationService.getInstance().navigate(itemView.context, urlBuilder.url)
            RewardTracker.trackClick()
        }

    }
}

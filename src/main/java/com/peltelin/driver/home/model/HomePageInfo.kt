package com.peltelin.driver.home.model

import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.hotmap.mode.RecommendCardInfo
import com.didi.sdk.tools.widgets.tag.ITag
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** What the home page shows below its menu: the driver's tags, the listen assistant, the list's cards, a popup. */
class HomePageInfo {
    var tags: List<Tag>? = null
    var listenAssistant: ListenAssistant? = null
    /** Recommended areas of the hot map. */
    var hotMapCards: List<RecommendCardInfo>? = null
    var reward: HomeRewardInfo.Data? = null
    var msgList: List<HHHomeMsg>? = null
    var popupBanner: PopupBannerItem? = null

    class Tag : ITag {
        var text: String? = null
        var textColor: String? = null
        var iconUrl: String? = null
        var backgroundColors: Array<String>? = null

        override fun optText() = text

        override fun optTextColor() = textColor

        override fun optIconUrl() = iconUrl

        override fun optBackgroundColors() = backgroundColors
    }
}

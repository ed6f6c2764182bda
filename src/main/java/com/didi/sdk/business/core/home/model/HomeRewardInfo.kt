package com.didi.sdk.business.core.home.model

/** The driver's rewards on the home page. */
class HomeRewardInfo {

    class Data {
        var head: Head? = null

        /** The header of the reward list, with a link to all rewards. */
        data class Head(val title: String?, val jumpText: String?, val jumpUrl: String?)
    }
}

package com.didi.sdk.business.core.home.msg

import android.content.Context
import com.didi.sdk.business.api.NavigationService

/** Opens what a tap on a home message card leads to. */
object HomeMsgHelper {

    /** A tap on the card's button (its url); any other [handleClick] is of the card (the message's url). */
    const val FROM_BUTTON = 1

    @JvmStatic
    fun handleClick(context: Context, msg: HHHomeMsg, from: Int) {
        val url = if (from == FROM_BUTTON) msg.mActionButton?.mUrl else msg.mPortalUrl
        if (!url.isNullOrEmpty()) NavigationService.getInstance().openUrl(context, url)
    }
}

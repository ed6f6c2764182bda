package com.didi.sdk.business.core.home.msg

import android.content.Context
import com.didi.sdk.business.core.msg.msgbox.dispatch.MsgJumpDispatcher

/** Opens what a tap on a home message card leads to (MsgJumpDispatcher: 1 its button, 3 the card). */
object HomeMsgHelper {

    @JvmStatic
    fun handleClick(context: Context, msg: HHHomeMsg, from: Int) = MsgJumpDispatcher.handleMsgClick(context, msg, from)
}

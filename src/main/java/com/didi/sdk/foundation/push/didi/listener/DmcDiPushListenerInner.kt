/*
 * Matches the app pushes of payload type 11. The base class parses the payload as UnifyReq, and
 * this listener passes the message unchanged to the shared DMC listeners of DiPushReceiver.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.DiPushReceiver
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire

/** The DMC messages that come as Wire messages: to the DMC listeners of their type. */
internal class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeUnifyReq

    override fun getPayloadMsgTypeClazz() = UnifyReq::class.java

    /**
     * Goes through the same object that addDmcListener and removeDmcListener change.
     */
    override fun onReceived(wire: Wire, msg: UnifyReq) = DiPushReceiver.dmcListeners.onReceive(msg)
}

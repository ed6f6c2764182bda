/*
 * Matches the app pushes of payload type 12, which the base class parses as CommonMsgReq, and
 * forwards each one to PushMsgService.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.PushMsgService
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire

/** The common messages that come as Wire messages: to the CommonDiPushListeners of their type. */
internal class CommonDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {

    override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeCommonMsgReq

    override fun getPayloadMsgTypeClazz() = CommonMsgReq::class.java

    /**
     * An absent type becomes 0, and only listeners whose target type equals it get the data; for
     * example, type 5 reaches just the listeners targeting 5.
     */
    override fun onReceived(wire: Wire, msg: CommonMsgReq) = PushMsgService.onReceived(Wire.get(msg.type, 0), msg.data)
}

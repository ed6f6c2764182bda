/*
 * Binds AbsNormalDiPushListener to DriverNewOrderComingReq payloads for broadcast grab orders, and
 * the three final overrides fix that binding, so a subclass supplies only what the base class
 * still leaves abstract.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyiqgnle

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 接收到的广播推送订单消息（抢单）
 */
abstract class BroadOrderPushListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Only this payload type and the class below set this listener apart from its sibling order
     * listeners, which share the same outer message type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverNewOrderComingReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> = DriverNewOrderComingReq::class.java

}

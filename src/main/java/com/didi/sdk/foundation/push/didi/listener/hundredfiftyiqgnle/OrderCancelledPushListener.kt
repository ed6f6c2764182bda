/*
 * Ties the abstract listener to DriverOrderCancelledReq payloads for cancelled orders, and marks
 * the binding final so subclasses cannot point it at another message.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyiqgnle

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单取消的推送消息
 */
abstract class OrderCancelledPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {

    /**
     * Same outer message type as the sibling order listeners, so the payload type below is what
     * tells them apart.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> = DriverOrderCancelledReq::class.java

}

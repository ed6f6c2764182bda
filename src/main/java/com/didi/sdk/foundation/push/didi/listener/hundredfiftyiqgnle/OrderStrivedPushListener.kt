/*
 * Binds the base listener to OspreyOrderStrivedReq payloads, sent when an order has already been
 * grabbed, and keeps the binding final for every subclass.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyiqgnle

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单已被抢
 */
abstract class OrderStrivedPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>(){

    /**
     * Final, so subclasses keep this outer message type, which the sibling order listeners use
     * too.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> = OspreyOrderStrivedReq::class.java

}

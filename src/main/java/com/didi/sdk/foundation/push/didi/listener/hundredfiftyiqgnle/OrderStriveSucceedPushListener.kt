/*
 * Binds the base listener to OspreyOrderStriveSuccReq payloads, which report a successful grab,
 * and the final overrides stop subclasses from changing that binding.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyiqgnle

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 抢单成功
 */
abstract class OrderStriveSucceedPushListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Changing this value without also changing the class below and the type argument would leave
     * the three declarations describing different payloads.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> = OspreyOrderStriveSuccReq::class.java

}

package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener

/** The HH messages of a payment or reward. */
abstract class HhPayDiPushListener : HhAbsNormalDiPushListener() {

    final override fun getHhPushDataType() = PushMessageType.kPushMessageTypeDriverMsgPayReq.value
}

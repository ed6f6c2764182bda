package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener

/** The HH messages of the result of the driver's registration. */
abstract class HhRegisterResultDiPushListener : HhAbsNormalDiPushListener() {

    final override fun getHhPushDataType() = PushMessageType.kPushMessageTypeRegisterResultReq.value
}

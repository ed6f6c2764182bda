/*
 * Subclasses get the HH pushes of payload type 13 as JSON objects, and the final override keeps
 * that type fixed.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener

/** The HH marketing messages. */
abstract class HhMarketingMsgDiPushListener : HhAbsNormalDiPushListener() {

    final override fun getHhPushDataType() = PushMessageType.kPushMessageTypeMarketingMsgReq.value
}

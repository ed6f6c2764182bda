/*
 * Push listener, registered through ServiceProvider, that decodes app push message payloads as
 * PushMsg with Wire and reports each p_id to the message-monitor endpoint as arrived. generateKey
 * and onReceive both use the same message type.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(PushReceiveListener::class)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    override fun onReceive(response: ByteArrayPushResponse) {
        // Responses of any other message type are ignored.
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            // A malformed payload throws inside runCatching and becomes null, so nothing is
            // uploaded.
            runCatching {
                sWire.parseFrom(response.getOriginData(), PushMsg::class.java)
            }.getOrNull()?.takeIf { it.p_id !=null }?.let { pushMsg ->
                // Report that the push message arrived
                uploadPushId(pushMsg.p_id.toLong().toString())
            }
        }
    }

    private fun uploadPushId(pid: String) {
        with(NetClient.getInstance()) {
            // The token comes from the push client's current option at upload time.
            val option = PushClient.getClient().getOption()
            // Sends a POST_JSON request; the null second argument means no handler is passed for
            // the result.
            execute<BaseNetResponse>(
                NetRequest.Builder()
                    .method(NetRequestType.POST_JSON)
                    .url(NetClient.convertUrl(PushLogger.host))
                    .path("/server/msgmonitor/update")
                    .param("p_id", pid)
                    .param("state", MSG_ARRIVED_PASS)
                    .param("token", option.getToken())
                    .build(),
                null
            )
        }
    }

    /**
     * Key derived from the same message type that onReceive filters on.
     */
    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    companion object {
        /**
         * State code sent with every report to mark the message as arrived.
         */
        private const val MSG_ARRIVED_PASS = 3

        /**
         * One Wire parser, created on first use and shared by all instances.
         */
        private val sWire by lazy {
            Wire()
        }
    }
}

/*
 * Provides two static helpers for the push layer, both driven by the current pushConfig from
 * PushService. One asks the passport pushTicket endpoint to restore the push after a kick-off, and
 * retries once when the server answers with the internal error code. The other merges extra upload
 * parameters from the config's callback into a caller's map. The retry count lives in static state
 * shared by every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

class PushFlavorConfig {

    companion object {

        private const val ERROR_INTERNAL = 50000
        private const val MAX_RETRY = 1
        /**
         * Retries already made by the running kick-off recovery. Each final outcome resets it to
         * zero.
         */
        private var mRetry = 0

        /**
         * 被踢的时候二次拉起
         */
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            val pushConfig = PushService.getInstance().pushConfig
            // A missing config, or a flag that is false or null, counts as disabled. The caller
            // then gets onError(-1) and no request is sent.
            if (pushConfig?.needHandleKickOffError != true) {
                mRetry = 0
                callback?.onError(-1)
                return
            }
            // The q parameter is a JSON object holding the appid and ticket kept by PushLogger.
            NetClient.getInstance().execute(
                NetRequest.Builder()
                    .url(NetClient.convertUrl(PushLogger.host))
                    .path("/passport/login/v5/pushTicket")
                    .param(
                        "q",
                        Gson().toJson(
                            mapOf(
                                "appid" to PushLogger.appId,
                                "ticket" to PushLogger.ticket
                            )
                        )
                    )
                    .build(),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                        // Take this attempt's retry count and clear it so the next unrelated call starts fresh
                        val retries = mRetry
                        mRetry = 0
                        // With a null callback nothing is reported and no retry is made.
                        if (callback != null) {
                            when {
                                value.errno == 0 -> callback.onSuccess()
                                value.errno == ERROR_INTERNAL -> {
                                    // Example: the first reply of 50000 sees 0 < 1, so it sets
                                    // mRetry to 1 and calls again. A second 50000 sees 1, which is
                                    // not below 1, so it reports onError(50000).
                                    if (retries < MAX_RETRY) {
                                        mRetry = retries + 1
                                        addPushOnKickOffError(callback)
                                    } else {
                                        callback.onError(value.errno)
                                    }
                                }
                                else -> callback.onError(value.errno)
                            }
                        }
                    }

                    // Transport failures report -1 and are never retried.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        mRetry = 0
                        callback?.onError(-1)
                    }
                })
        }

        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            val pushConfig = PushService.getInstance().pushConfig
            val pushIdUploadParams = pushConfig?.callback?.getExtraPushUploadParams()
            // When the extras are null or empty, the map is returned untouched.
            if (pushIdUploadParams.isNullOrEmpty()) {
                return map
            }
            // Extra params overwrite any keys already present. The same map is changed in place
            // and returned.
            map.putAll(pushIdUploadParams)
            return map
        }
    }
}

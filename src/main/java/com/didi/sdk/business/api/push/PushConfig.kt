/*
 * Bundles push setup: the application, push host, whether kick-off errors are handled, and an
 * optional callback. The nested Builder or the companion build block fills these fields and
 * constructs the read-only config. The callback can supply a notification text provider and extra
 * upload parameters.
 */
package com.didi.sdk.business.api.push

import android.app.Application

class PushConfig(

    val app: Application,

    val pushHost: String,
    /**
     * 是否需要进行被踢逻辑的处理
     */
    val needHandleKickOffError: Boolean,
    /**
     * push 的callback
     */
    val callback: Callback?
) {
    class Builder {

        /**
         * Calling build() before app() throws UninitializedPropertyAccessException.
         */
        private lateinit var app: Application

        /**
         * Stays empty when pushHost() is never called.
         */
        private var pushHost: String = ""

        private var needHandleKickOffError: Boolean = false

        private var callback: Callback? = null

        fun app(app: Application) = apply {
            this.app = app
        }

        fun pushHost(pushHost: String) = apply {
            this.pushHost = pushHost
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean) = apply {
            this.needHandleKickOffError = needHandleKickOffError
        }

        fun callback(callback: Callback) = apply {
            this.callback = callback
        }

        fun build() = PushConfig(
            app,
            pushHost,
            needHandleKickOffError,
            callback
        )
    }

    interface Callback {

        fun getNotificationConfigProvider(): NotificationConfigProvider?

        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {

        // 连接前通知框的文字
        fun getPushConnectingTitle(): String
        // 连接后通知框的文字
        fun getPushConnectedTitle(): String
        // 断开连接后的文字
        fun getPushDisconnectedTitle(): String

    }

    companion object {

        /**
         * Runs block on a fresh Builder, so build { app(a); pushHost(h) } returns a config; block
         * must call app.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}

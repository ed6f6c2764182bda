/*
 * Holds the application and toast style used for toasts. It can be built directly or through a
 * Builder, whose style defaults to KF when toastStyle is not set.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int) {

    class Builder {
        private lateinit var app: Application

        @ToastStyle
        private var toastStyle: Int = ToastStyle.KF

        fun app(app: Application): Builder = apply {
            this.app = app
        }

        fun toastStyle(@ToastStyle toastStyle: Int): Builder = apply {
            this.toastStyle = toastStyle
        }

        /**
         * The app must be set first: app is lateinit, so calling build() before app() throws
         * UninitializedPropertyAccessException.
         */
        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit): ToastConfig = Builder().apply(block).build()
    }
}

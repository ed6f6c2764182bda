/*
 * Bundles an Application, a style constant and an optional callback into one read-only config. The
 * Builder gathers these values, starting the style at KF and the callback at null, and the
 * companion build applies a configuring lambda to a fresh Builder and builds it.
 */
package com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(val app: Application, @DialogStyle val dialogStyle: Int, val callback: Callback?) {

    class Builder {
        /**
         * No default: calling build without a prior app(...) call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        @DialogStyle
        private var dialogStyle: Int = DialogStyle.KF
        private var callback: Callback? = null

        fun app(app: Application): Builder = apply { this.app = app }

        fun dialogStyle(@DialogStyle dialogStyle: Int): Builder =
                apply { this.dialogStyle = dialogStyle }

        fun callback(callback: Callback): Builder = apply { this.callback = callback }

        fun build() = DialogConfig(app, dialogStyle, callback)
    }

    companion object {
        inline fun build(block: Builder.() -> Unit): DialogConfig = Builder().apply(block).build()
    }

    interface Callback {
        fun notifyDialogAction(params: Map<String, Any?>): Unit // 通知各动态对话框回调事件
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo): Unit // 处理弹框按钮的scheme点击
    }
}

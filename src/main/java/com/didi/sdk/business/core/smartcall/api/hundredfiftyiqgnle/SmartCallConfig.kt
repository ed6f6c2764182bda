/*
 * Carries the three nullable SmartCall callbacks, set directly through the constructor or through
 * a Builder whose setters return the builder for chaining. The companion build applies a lambda to
 * a fresh Builder, then calls its build.
 */
package com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle

class SmartCallConfig(
    val mUploadCallStatus: IUploadCallStatus?,
    val mCreateSmartCallView: CreateSmartCallView?,
    val mOpenNotification: OpenNotification?
) {

    companion object {
        /**
         * For example, build { createSmartCallView(v) } yields a config with only the view set and
         * the other two null.
         */
        fun build(block: Builder.() -> Unit): SmartCallConfig {
            return Builder().apply(block).build()
        }
    }

    class Builder {
        private var callStatus: IUploadCallStatus? = null
        private var smartView: CreateSmartCallView? = null
        private var openNotification: OpenNotification? = null

        fun uploadCallStatus(callStatus: IUploadCallStatus): Builder {
            this.callStatus = callStatus
            return this
        }

        fun createSmartCallView(smartView: CreateSmartCallView): Builder {
            this.smartView = smartView
            return this
        }

        fun openNotification(openNotification: OpenNotification): Builder {
            this.openNotification = openNotification
            return this
        }

        /**
         * Does not check for a missing view; SmartCall.initialize throws in that case.
         */
        fun build(): SmartCallConfig {
            return SmartCallConfig(callStatus, smartView, openNotification)
        }
    }

}

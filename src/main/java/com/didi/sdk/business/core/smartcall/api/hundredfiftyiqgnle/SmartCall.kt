/*
 * Holds the SmartCall callbacks in a single shared object, where initialize copies them from a
 * SmartCallConfig and the getters hand them out. Every getter returns null until initialize has
 * run.
 */
package com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle

object SmartCall {

    private var callStatus: IUploadCallStatus? = null

    private var smartView: CreateSmartCallView? = null

    private var openNotification: OpenNotification? = null;

    /**
     * Returns the object itself, so Java callers can reach it as a static accessor.
     */
    @JvmStatic
    fun getInstance(): SmartCall {
        return this
    }

    fun initialize(config: SmartCallConfig) {
        // Only the view factory is required, so the status uploader or notification opener may be
        // null.
        if (config.mCreateSmartCallView == null) {
            throw IllegalArgumentException("[来电提醒]: 请提供View！")
        }
        // A repeated initialize overwrites all three values, setting omitted optional ones back to
        // null.
        smartView = config.mCreateSmartCallView
        callStatus = config.mUploadCallStatus
        openNotification = config.mOpenNotification
    }

    fun getSmartView(): CreateSmartCallView? {
        return smartView
    }

    fun getCallStatus(): IUploadCallStatus? {
        return callStatus
    }

    fun getOpenNotification(): OpenNotification? {
        return openNotification
    }


}

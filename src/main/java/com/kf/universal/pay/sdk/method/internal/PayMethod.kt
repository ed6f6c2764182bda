package com.kf.universal.pay.sdk.method.internal

import android.content.Context
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * One pay channel: pays a prepaid order and tells [mCallBack] how it went.
 */
abstract class PayMethod(@JvmField protected val mContext: Context) {

    var mCallBack: CallBack? = null

    interface CallBack {
        fun onPaySuccess()

        /** [code]: 1 cancelled by the user, 5 failed. */
        fun onPayFail(code: Int, msg: String)
    }

    abstract fun <T> checkPaySupport(t: T): Boolean

    abstract fun <T> checkDataValid(t: T): Boolean

    abstract fun getRequestCodeForSign(): Int

    abstract fun getChannelID(): Int

    abstract fun dopay(payParam: PrepayInfo)
}

package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle
import com.unionpay.UPPayAssistEx

/**
 * The see-through page that runs the UnionPay SDK for the order info of its intent and hands the result
 * ("success", "fail", "cancel") to the callback set before it started.
 */
class UnionPayTransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = UPPayAssistEx.startPay(intent.getStringExtra("orderInfo"))
        callback?.onResult(result)
        callback = null
        finish()
    }

    companion object {
        private var callback: IUPPayCallBack? = null

        @JvmStatic
        fun setCallback(callback: IUPPayCallBack) {
            this.callback = callback
        }
    }
}

/*
 * Starts a UnionPay payment by giving a result listener to UnionPayTransparentActivity, then
 * launching that activity with the order info from the prepay data. The listener turns the
 * returned string into success or failure calls on mCallBack, which is inherited from PayMethod.
 * The support and data checks accept every input.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * 银联支付
 *
 */
class UnionPayMethod<T : PrepayInfo>(context: Context) : PayMethod(context) {

    private val upCallback = object : IUPPayCallBack {
        override fun onResult(result: String?) {
            // "cancel" is reported as failure code 1, while null and any other unrecognized string
            // fall to the else branch as code 5, both with an empty message.
            when (result) {
                "success" -> {
                    mCallBack?.onPaySuccess()
                }
                "cancel" -> {
                    mCallBack?.onPayFail(1, "")
                }
                else -> {
                    mCallBack?.onPayFail(5, "")
                }
            }
        }
    }

    override fun <T> checkPaySupport(t: T): Boolean {
        return true
    }

    override fun <T> checkDataValid(t: T): Boolean {
        return true
    }

    override fun getRequestCodeForSign(): Int {
        return REQUEST_CODE
    }

    override fun getChannelID(): Int {
        return CHANNEL_ID
    }

    override fun dopay(payParam: PrepayInfo) {
        // The listener is set before startActivity, so it is already registered when the activity
        // is launched.
        UnionPayTransparentActivity.setCallback(upCallback)

        // This is null when unionPayParams is null, and the null is still put into the intent as
        // the extra.
        val orderInfo = payParam.unionPayParams?.orderInfo
        mContext.run {
            val intent = Intent(mContext, UnionPayTransparentActivity::class.java)
            intent.putExtra(ORDER_INFO, orderInfo)
            startActivity(intent)
        }
    }

    companion object{
        private const val CHANNEL_ID: Int = 0

        private const val REQUEST_CODE: Int = 209

        private const val ORDER_INFO: String = "orderInfo"


    }
}

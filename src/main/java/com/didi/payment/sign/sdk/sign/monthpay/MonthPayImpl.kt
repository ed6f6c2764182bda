/*
 * Sign channel that opens a free-password flow through HebeManager and calls startPoll when the
 * activity next resumes. Completion of the flow calls onSignFinish.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import android.app.Activity
import android.content.Context

import com.didi.payment.sign.sdk.open.hundredfiftyiqgnle.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.BasePayImpl
import com.didi.payment.sign.sdk.sign.ISignChannel
import com.xiaojukeji.finance.hebe.HebeManager
import com.xiaojukeji.finance.hebe.IHebeCallBack

class MonthPayImpl(context: Context?) : BasePayImpl(context), ISignChannel {

    /**
     * Set by sign and cleared on the next resume, so each sign call triggers startPoll at most
     * once.
     */
    private var needPoll: Boolean = false

    init {
        // 月付回调映射值
        requestCode = 408
    }

    override fun isInstalled(): Boolean {
        return true
    }

    override fun sign(param: SignParam, callback: SignCallback) {
        this.callback = callback
        needPoll = true
        val hebe = HebeManager.getInstance()
        // The context is cast to Activity, so a null or non-Activity context throws here.
        hebe.openFreePwd(context as Activity, object : IHebeCallBack.FreePwdCallBack {
            override fun onComplete() {
                onSignFinish()
            }
            // Cancel and fail do nothing, but needPoll stays set, so the next resume still polls.
            override fun onCancel() {
            }
            override fun onFail() {
            }
        })
    }

    override fun onActivityResume() {
        if (needPoll) {
            needPoll = false
            startPoll()
        }
    }

    override fun onActivityResult(resultCode: Int) {

    }

}

package com.didi.payment.sign.sdk.sign

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.open.ISignApi
import com.didi.payment.sign.sdk.open.constant.ErrorCodes
import com.didi.payment.sign.sdk.open.hundredfiftyiqgnle.SignCallback
import com.didi.payment.sign.sdk.open.hundredfiftyiqgnle.SignResultListener
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.monthpay.MonthPayImpl

/**
 * Signs a pay channel (password-free pay) from a page: the channel whose mapped value (requestCode) is the channel
 * id signs, the page's resumes reach it, and the listener hears whether it was signed.
 */
class SignManager private constructor() : ISignApi {

    fun startSign(signParams: KFSignParms, activity: FragmentActivity?, param: SignParam, showLoading: Boolean,
                  listener: SignResultListener) {
        val channelId = param.channelId
        val channel = activity?.let { MonthPayImpl(it) }?.takeIf { it.requestCode == channelId && it.isInstalled() }
        if (activity == null || channel == null) {
            listener.onSignResult(false, channelId)
            return
        }
        val resumes = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) channel.onActivityResume()
        }
        activity.lifecycle.addObserver(resumes)
        channel.sign(param, SignCallback { resultCode, _, _ ->
            activity.lifecycle.removeObserver(resumes)
            listener.onSignResult(resultCode == ErrorCodes.success, channelId)
        })
    }

    companion object {
        @JvmStatic
        val instance: SignManager by lazy { SignManager() }
    }
}

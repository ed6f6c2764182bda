package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.sdk.open.hundredfiftyiqgnle.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam

/** One pay channel's way to sign (password-free pay); the host page forwards its resume and results. */
interface ISignChannel {
    fun isInstalled(): Boolean

    fun sign(param: SignParam, callback: SignCallback)

    fun onActivityResume()

    fun onActivityResult(resultCode: Int)
}

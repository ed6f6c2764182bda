package com.didi.payment.sign.sdk.open.param

/** What to sign: the pay channel and the bind type (SignModes). */
class SignParam {
    var channelId: Int = 0
    var bindType: Int = 0
}

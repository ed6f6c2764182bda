package com.kf.universal.pay.sdk.method.model

/** A pay channel the pay page suggests signing (password-free pay), with its bubble text. */
class SignGuideModel {
    var channelId: Int = 0
    var bubbleText: String? = null
    var isSigned: Boolean = false
}

package com.kf.universal.pay.sdk.method.model

/** The server's answer to a prepay: what each channel needs to pay the order. */
open class PrepayInfo {
    var unionPayParams: UnionPayParams? = null

    class UnionPayParams {
        var orderInfo: String? = null
    }
}

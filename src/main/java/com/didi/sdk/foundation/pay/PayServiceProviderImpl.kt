package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/** Who hears of the orders' pay results (the pages of the trip). */
object PayServiceProviderImpl {

    fun interface PayResultListener {
        fun onPayResult(oid: String, isPaid: Boolean, msg: String)
    }

    val listeners = CopyOnWriteArraySet<PayResultListener>()
}

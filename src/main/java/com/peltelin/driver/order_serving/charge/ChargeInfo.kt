package com.peltelin.driver.order_serving.charge

import java.io.Serializable

/** The realtime fee of an order. */
class ChargeInfo : Serializable {
    var orderId: String? = null
    var timestamp: Long = 0
    var totalFee: String? = null
    var fee: Double = 0.0
}

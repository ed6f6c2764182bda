/*
 * Declares a generic callback that receives one intent value of type BI.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleBillIntent<BI> {

    fun handleBillIntent(intent: BI)

}

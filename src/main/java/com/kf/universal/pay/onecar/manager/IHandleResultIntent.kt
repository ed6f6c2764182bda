/*
 * Declares a generic callback that receives one intent value of type RI.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleResultIntent<RI> {

    fun handleResultIntent(intent: RI)

}

/*
 * Declares a generic callback that receives one intent value of type VI.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleViewIntent<VI> {

    fun handleViewIntent(intent: VI)

}

/*
 * Callback with a single method, onSignSuccess, to report a successful sign.
 */
package com.didi.payment.sign.sdk.sign

interface ISignResultCallback {

    fun onSignSuccess()

}

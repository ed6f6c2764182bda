package com.sdk.address.address.confirm.departure

/**
 * What the departure confirm page does with its countdown.
 */
interface CountDownTimerListener {
    fun onCountDownFinish()

    fun resetButtonText(text: String)

    fun onCountDownStop()
}

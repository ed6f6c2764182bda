/*
 * Runs a single five-second countdown and reports its start, stop and end to an optional
 * CountDownTimerListener. start asks the listener to reset the button text with the given string,
 * then starts the timer. stop notifies the listener and cancels the timer. If five seconds pass
 * without a cancel, onFinish calls onCountDownFinish.
 */
package com.sdk.address.address.confirm.departure

import android.os.CountDownTimer

class DepartureCountDownTimer {

    private var mCountDownTimerListener: CountDownTimerListener? = null
    /**
     * Set to true by the first start call, and start ignores every later call while it is true.
     */
    private var isCountDownTimerStart: Boolean = false

    private val mCountDownTimer = object : CountDownTimer(TIME_TOTAL, TIME_INTERVAL) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            mCountDownTimerListener?.onCountDownFinish()

        }
    }

    fun setMCountDownTimerListener(mCountDownTimerListener: CountDownTimerListener?) {
        this.mCountDownTimerListener = mCountDownTimerListener
    }

    fun getMCountDownTimerListener() = mCountDownTimerListener

    fun start(resetButtonText: String) {
        //未开始
        if (!isCountDownTimerStart) {
            isCountDownTimerStart = true
            mCountDownTimerListener?.resetButtonText(resetButtonText)
            mCountDownTimer.start()
        }
    }

    fun stop() {
        mCountDownTimerListener?.onCountDownStop()
        mCountDownTimer.cancel()
    }

    companion object {

        /**
         * The total is 5000 ms and ticks come every 1000 ms; onTick is empty, so only onFinish has
         * any effect.
         */
        const val TIME_TOTAL = 5L * 1000

        const val TIME_INTERVAL = 1L * 1000
    }
}

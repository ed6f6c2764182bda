/*
 * Countdown for a dialog that gives the fragment the remaining and elapsed whole seconds on each
 * tick. It asks the fragment to dismiss once time runs out.
 */
package com.didi.sdk.business.view.dialog.hh.base

import com.didi.sdk.tools.utils.LocalCountDownTimer

class DismissCountDownTimer internal constructor(
    durationMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    private val fragment: AbsDialogFragment
) : LocalCountDownTimer(millisInFuture, countDownInterval) {

    private val showDurationInSecond: Long = durationMillis / 1000L

    override fun onTick(millisUntilFinished: Long) {
        val remainingSec = (millisUntilFinished / 1000L)
        // For example, a 5000 ms duration with 3400 ms left gives remaining 3 and elapsed 2. With
        // under 1000 ms left, remaining rounds to 0, so the timer is cancelled and onFinish is
        // called right away.
        if (remainingSec > 0) {
            val elapsedSec = showDurationInSecond - remainingSec
            fragment.updateCountDown(remainingSec.toInt(), elapsedSec.toInt())
        } else {
            this.cancel()
            this.onFinish()
        }
    }

    override fun onFinish() {
        fragment.dismissAfterDuration(showDurationInSecond)
    }

    fun getShowDurationInSecond(): Long = showDurationInSecond
}

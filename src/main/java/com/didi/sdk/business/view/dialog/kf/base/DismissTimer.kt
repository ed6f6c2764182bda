/*
 * Counts down a dialog's remaining display time. Each tick, including the zero-time tick, reports
 * to the dialog the whole seconds left (rounded up) and the seconds already shown. On finish it
 * reports the total duration in seconds.
 */
package com.didi.sdk.business.view.dialog.kf.base

import com.didi.sdk.tools.utils.LocalCountDownTimer
import kotlin.math.ceil

/**
 * 计算剩余展示时间
 */
class DismissTimer internal constructor(
    durationMs: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    private val dialog: AbsDialogFragment
) : LocalCountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Integer division truncates, so 5999 ms gives 5.
     */
    val showDurationInSecond = durationMs / 1000

    override fun onZeroTimeTick(millisUntilFinished: Long) {
        callOnDismissTimerTick(millisUntilFinished)
    }

    override fun onTick(millisUntilFinished: Long) {
        callOnDismissTimerTick(millisUntilFinished)
    }

    // 回调剩余秒数和已展示秒数
    private fun callOnDismissTimerTick(millisUntilFinished: Long) {
        // Rounds up: with 2300 ms left, 2.3 becomes 3, and with durationMs 5000 the dialog gets 3
        // left and 2 shown.
        val leftTime = ceil(millisUntilFinished * 1.0f / 1000).toFloat()
        dialog.updateDismissTimer(leftTime.toInt(), (showDurationInSecond - leftTime).toInt())
    }

    override fun onFinish() {
        dialog.finishDismissTimer(showDurationInSecond)
    }
}

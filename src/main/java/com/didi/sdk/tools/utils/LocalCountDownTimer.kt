package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** Counts down on the main thread: a tick at the start, one every interval, then onFinish. */
abstract class LocalCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var stopAt = 0L
    private var cancelled = false

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    /** The tick at the start, with the whole time left. */
    open fun onZeroTimeTick(millisUntilFinished: Long) {}

    fun start(): LocalCountDownTimer {
        cancelled = false
        stopAt = SystemClock.elapsedRealtime() + millisInFuture
        onZeroTimeTick(millisInFuture)
        handler.postDelayed(tick, minOf(countDownInterval, millisInFuture))
        return this
    }

    fun cancel() {
        cancelled = true
        handler.removeCallbacks(tick)
    }

    private val tick = object : Runnable {
        override fun run() {
            val left = stopAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                onFinish()
                return
            }
            onTick(left)
            if (!cancelled) handler.postDelayed(this, minOf(countDownInterval, left))
        }
    }
}

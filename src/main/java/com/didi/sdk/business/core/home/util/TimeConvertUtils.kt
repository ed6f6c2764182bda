/*
 * Formats a millisecond duration as a two-digit minutes:seconds countdown.
 */
package com.didi.sdk.business.core.home.util

object TimeConvertUtils {
   /**
    *
    * @param ms 毫秒
    * @return XX:XX
    */
    fun getFormattedCountdown(ms: Long): String {
        val totalSeconds = ms / 1000
         val noSecondInMinutes = 60
        val seconds = totalSeconds % noSecondInMinutes // 剩余的秒数
        // Minutes wrap at 60 and hours are dropped, so 3,725,000 ms (62 min 5 s) gives "02:05".
        val minutes = totalSeconds / noSecondInMinutes % noSecondInMinutes // 剩余的分钟数

        return String.format("%02d:%02d", minutes, seconds)
    }
}

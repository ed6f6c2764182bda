/*
 * Formats a second count as localized minutes and remaining seconds, reading the pattern from a
 * string resource.
 */
package com.didi.sdk.foundation.map.hundredfiftyiqgnle

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeFormatter {

    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        // second
        val second = if (timeUnitSecond < 0) {
            0L
        } else timeUnitSecond
        // min
        val min = TimeUnit.SECONDS.toMinutes(second)
        // Negative input was clamped to 0 above; for example, 125 gives 2 minutes and 125 - 120 =
        // 5 seconds.
        return String.format(
            ContextProviderService.getInstance().context.getString(R.string.common_txt_minute_second),
            min,
            second - TimeUnit.MINUTES.toSeconds(min)
        )
    }

}

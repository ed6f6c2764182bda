package com.didi.sdk.tools.utils

import java.util.TimeZone

object TimeZoneUtil {

    /** The device's offset from UTC now, in minutes. */
    @JvmStatic
    fun getTimeZoneOffset(): String = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000).toString()
}

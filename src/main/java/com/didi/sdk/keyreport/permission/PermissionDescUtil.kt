package com.didi.sdk.keyreport.permission

import android.view.ViewGroup

/** The key report's permission banner host; the banner itself is MapPermissionDescUtil's. */
object PermissionDescUtil {
    lateinit var decorView: ViewGroup
}

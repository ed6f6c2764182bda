/*
 * Reports whether the app is debuggable by testing the FLAG_DEBUGGABLE bit in the config context's
 * application flags.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.pm.ApplicationInfo
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class Hundredfiftygwgarkbjv2Closure13(private val serviceConfig: AudioRecordServiceConfig) : () -> Boolean {

    /**
     * Infix and binds tighter than !=, so this reads as (flags and FLAG_DEBUGGABLE) != 0.
     */
    override fun invoke(): Boolean =
        serviceConfig.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

}

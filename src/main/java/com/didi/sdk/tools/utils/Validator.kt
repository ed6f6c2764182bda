package com.didi.sdk.tools.utils

import android.content.Context
import android.media.AudioManager

/** What the device's state allows the app's speech. */
object Validator {

    /** The device is on a call. */
    @JvmStatic
    fun isEmergencyType(context: Context): Boolean {
        val mode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
    }

    /** The device's ringer is on (not silent or vibrating). */
    @JvmStatic
    fun isAllowedToSpeak(context: Context): Boolean =
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_NORMAL
}

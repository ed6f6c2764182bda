/*
 * Returns the Android Context held by the given audio-record service config each time it is
 * invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class Hundredfiftygwgarkbjv2Closure12(private val serviceConfig: AudioRecordServiceConfig) : () -> Context {

    override fun invoke(): Context = serviceConfig.context

}

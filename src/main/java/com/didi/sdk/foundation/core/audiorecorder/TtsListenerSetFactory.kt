/*
 * Creates a fresh set of TTS listeners on every invoke, supporting concurrent additions, removals
 * and iteration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TtsListenerSetFactory : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
        // Re-adding an equal listener leaves the set unchanged, and adding null throws.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}

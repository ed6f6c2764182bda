/*
 * Returns a new, empty set of duration listeners on every invoke, so no two callers share one
 * instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetFactory : () -> MutableSet<AudioRecordDurationListener> {
    override fun invoke(): MutableSet<AudioRecordDurationListener> {
        // Adding a null listener throws NullPointerException, because ConcurrentHashMap rejects
        // null keys.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}

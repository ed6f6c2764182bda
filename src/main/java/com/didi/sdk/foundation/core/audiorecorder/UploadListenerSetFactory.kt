/*
 * Returns a new, empty set of upload listeners per invoke, backed by a ConcurrentHashMap for
 * access from several threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetFactory : () -> MutableSet<AudioRecordUploadListener> {
    override fun invoke(): MutableSet<AudioRecordUploadListener> {
        // Null elements are not allowed and cause NullPointerException.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}

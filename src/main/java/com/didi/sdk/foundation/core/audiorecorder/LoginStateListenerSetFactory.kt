/*
 * Creates an independent set of login-state listeners per invoke, allowing concurrent adds,
 * removes and iteration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object LoginStateListenerSetFactory : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
        // Iteration is weakly consistent: a listener added or removed mid-loop may or may not be
        // visited, and no ConcurrentModificationException occurs.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}

/*
 * Produces a new set of online-state listeners on each invoke; the backing ConcurrentHashMap lets
 * threads mutate it while others read.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OnlineStateListenerSetFactory : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
        // Iterators never throw ConcurrentModificationException, so listeners can unregister
        // themselves while the set is being walked.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}

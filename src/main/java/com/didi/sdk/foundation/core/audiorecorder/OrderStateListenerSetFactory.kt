/*
 * Every invoke yields a fresh, empty set of order-state listeners backed by a ConcurrentHashMap
 * for multi-threaded registration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OrderStateListenerSetFactory : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
        // A listener already present is not added twice, since set membership follows equals and
        // hashCode; null elements throw NullPointerException.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}

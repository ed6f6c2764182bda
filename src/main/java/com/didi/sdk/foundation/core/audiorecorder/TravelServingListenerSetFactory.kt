/*
 * Each invoke builds its own set of travel-serving listeners, backed by a ConcurrentHashMap so
 * registration and iteration can overlap across threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TravelServingListenerSetFactory : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
        // Null is rejected with NullPointerException, and iteration reflects only a weakly
        // consistent view of concurrent changes.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }

}

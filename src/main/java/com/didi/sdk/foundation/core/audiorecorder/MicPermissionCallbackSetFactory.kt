/*
 * Hands out a fresh concurrent set of mic permission callbacks on each invoke, ignoring duplicates
 * by equals and hashCode.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetFactory : () -> MutableSet<MicPermissionCheckCallback> {
    override fun invoke(): MutableSet<MicPermissionCheckCallback> {
        // Inserting a null callback throws NullPointerException.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}

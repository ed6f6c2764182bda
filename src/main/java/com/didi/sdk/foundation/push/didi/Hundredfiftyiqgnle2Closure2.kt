/*
 * Singleton usable as a no-argument function; every call constructs a new
 * HhCommonDiPushListenerInner, and nothing is cached.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner

internal object Hundredfiftyiqgnle2Closure2 : () -> HhCommonDiPushListenerInner {
    override operator fun invoke(): HhCommonDiPushListenerInner {
        return HhCommonDiPushListenerInner()
    }
}

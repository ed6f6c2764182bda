/*
 * Function-typed singleton: each invocation builds and returns a fresh CommonDiPushListenerInner,
 * never a shared instance.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner

internal object CommonDiPushListenerInnerProvider : () -> CommonDiPushListenerInner {
    override operator fun invoke(): CommonDiPushListenerInner {
        return CommonDiPushListenerInner()
    }
}

/*
 * Function-typed singleton that returns a newly constructed HhDmcDiPushListenerInner on each
 * invocation and keeps no state.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner

internal object Hundredfiftyiqgnle2Closure4 : () -> HhDmcDiPushListenerInner {
    override operator fun invoke(): HhDmcDiPushListenerInner {
        return HhDmcDiPushListenerInner()
    }

}

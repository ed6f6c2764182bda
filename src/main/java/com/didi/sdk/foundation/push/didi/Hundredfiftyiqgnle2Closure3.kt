/*
 * Function-typed singleton that returns a newly constructed DmcDiPushListenerInner on each
 * invocation and keeps no state.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner

internal object Hundredfiftyiqgnle2Closure3 : () -> DmcDiPushListenerInner {
    override operator fun invoke(): DmcDiPushListenerInner {
        return DmcDiPushListenerInner()
    }

}

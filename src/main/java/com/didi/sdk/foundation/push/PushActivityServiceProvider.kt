/*
 * Hands out ActivityService as a function, fetched on each invoke rather than stored.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

internal object PushActivityServiceProvider : () -> ActivityService {

    override fun invoke(): ActivityService {
        return ActivityService.getInstance()
    }
}

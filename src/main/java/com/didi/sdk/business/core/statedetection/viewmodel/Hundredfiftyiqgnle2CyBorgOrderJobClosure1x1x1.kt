package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import kotlinx.coroutines.CoroutineScope

/** The orders the driver could take now, as the server selects them. */
internal class Hundredfiftyiqgnle2CyBorgOrderJobClosure1x1x1 : suspend (CoroutineScope) -> StateDetectSelectorOrderListResponse {
    override suspend fun invoke(scope: CoroutineScope): StateDetectSelectorOrderListResponse =
        StateDetectRemoteBiz().requestCyborgOrder()
}

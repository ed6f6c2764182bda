package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.net.StateDetectNet
import com.didi.sdk.foundation.net.ResponseCallback
import kotlinx.coroutines.CoroutineScope

internal class UpdateDriverFeatureCoroutine(
    private val updateFeature: List<Int>,
    private val callback: ResponseCallback<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StateDetectNet().requestUpdateDriverFeature(updateFeature, callback)
    }
}

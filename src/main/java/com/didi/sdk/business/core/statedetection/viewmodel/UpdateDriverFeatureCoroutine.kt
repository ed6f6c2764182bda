/*
 * Wraps one driver-feature update as a suspend function for a coroutine to run. Each call sends
 * the stored feature list through a new StateDetectRemoteBiz and passes the optional callback
 * along to that request.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

internal class UpdateDriverFeatureCoroutine(
    private val updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>,
    private val callback: NetRequestCallback<BaseNetResponse>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StateDetectRemoteBiz().requestUpdateDriverFeature(updateFeature, callback)
    }
}

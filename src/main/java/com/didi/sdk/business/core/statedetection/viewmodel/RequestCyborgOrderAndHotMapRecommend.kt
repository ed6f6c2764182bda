/*
 * Fetches an order list and a hot-map recommendation list at the same time, then publishes both in
 * the view model's common-data state. A request that throws is logged and treated as null, so the
 * other list is still published. After publishing, the kind is set to NORMAL, but only when a
 * status value already exists.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.statedetection.data.StateDetectCommonData
import com.didi.sdk.business.core.statedetection.data.StateDetectStatus
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class RequestCyborgOrderAndHotMapRecommend(private val viewModel: StateDetectViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both requests run in parallel; a failure of one does not cancel the other.
        supervisorScope {
            val cyBorgOrderJob =
                async(block = Hundredfiftyiqgnle2CyBorgOrderJobClosure1x1x1())

            val hotMapRecommendJob =
                async(
                    block = {
                        StateDetectRemoteBiz().requestHotMapRecommend()
                    }
                )

            // An exception thrown inside a job comes out at await. Catching it here turns it into
            // a null response, so it does not escape supervisorScope.
            val cyBorgOrderResponse = try {
                cyBorgOrderJob.await()
            } catch (e: Exception) {
                Logger.getInstance().error("StateDetectViewModel", "cyBorgOrder:$e", null)
                null
            }

            val hotMapRecommendResponse = try {
                hotMapRecommendJob.await()
            } catch (e: Exception) {
                Logger.getInstance().error("StateDetectViewModel", "hotMapRecommend:$e", null)
                null
            }

            // Building from a default StateDetectCommonData resets every other field to its
            // default. A failed request leaves its list null.
            viewModel._stateDetectCommonData.value =
                StateDetectCommonData().copy(
                    stateDetectSelectOrderList = cyBorgOrderResponse?.orderList,
                    stateDetectHotMapRecommendList = hotMapRecommendResponse?.recommendList
                )

            Logger.getInstance()
                .debug(
                    "StateDetectViewModel",
                    "handlePush _stateDetectCommonData.value:${viewModel._stateDetectCommonData.value}"
                )

            // When no status has been set, the kind keeps its current value.
            if (viewModel._stateDetectStatus.value != null) {
                viewModel._stateDetectKind.value = StateDetectStatus.Kind.NORMAL
            }
        }
    }

}

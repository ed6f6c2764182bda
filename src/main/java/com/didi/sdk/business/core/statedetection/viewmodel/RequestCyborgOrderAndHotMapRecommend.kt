package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.api.LogHelper
import com.didi.sdk.business.core.statedetection.data.StateDetectCommonData
import com.didi.sdk.business.core.statedetection.data.StateDetectStatus
import com.didi.sdk.business.core.statedetection.net.StateDetectNet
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
                        StateDetectNet().requestHotMapRecommend()
                    }
                )

            val cyBorgOrderResponse = try {
                cyBorgOrderJob.await()
            } catch (e: Exception) {
                LogHelper.getLogger().e("StateDetectViewModel", "cyBorgOrder:$e")
                null
            }

            val hotMapRecommendResponse = try {
                hotMapRecommendJob.await()
            } catch (e: Exception) {
                LogHelper.getLogger().e("StateDetectViewModel", "hotMapRecommend:$e")
                null
            }

            viewModel._stateDetectCommonData.value =
                StateDetectCommonData().copy(
                    stateDetectSelectOrderList = cyBorgOrderResponse?.orderList,
                    stateDetectHotMapRecommendList = hotMapRecommendResponse?.recommendList
                )

            LogHelper.getLogger()
                .d(
                    "StateDetectViewModel",
                    "handlePush _stateDetectCommonData.value:${viewModel._stateDetectCommonData.value}"
                )

            if (viewModel._stateDetectStatus.value != null) {
                viewModel._stateDetectKind.value = StateDetectStatus.Kind.NORMAL
            }
        }
    }

}

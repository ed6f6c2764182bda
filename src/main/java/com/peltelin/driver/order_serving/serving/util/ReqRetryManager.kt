/*
 * Counts request retries against a cap read from a remote toggle. The constructor registers a
 * listener that sets the cap. Callers call retry() after each attempt, check needRetry() before
 * the next one, and call retryFinish() to reset the count.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.Toggles
import com.didichuxing.apollo.sdk.IToggle

class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    /**
     * Starts at 0, and while it is 0, needRetry() returns false.
     */
    @Volatile
    private var retryMaxCount = 0

    @Volatile
    private var currentRetryCount = 0

    companion object {
        private const val NO_RETRY_MAX_COUNT = 0
        private const val DEFAULT_RETRY_MAX_COUNT = 5
    }

    init {
        AbManager.getInstance().getToggle(
            apolloName,
            object : Toggles.OnToggleChangedListener {
                override fun onToggleChanged(toggle: IToggle) {
                    // When the toggle is off, the cap becomes 0, so no retries happen. When it is
                    // on, the experiment param sets the cap, with a default of 5.
                    retryMaxCount = if (toggle.allow()) {
                        toggle.experiment
                            .getParam(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
                    } else {
                        NO_RETRY_MAX_COUNT
                    }
                }
            }
        )
    }

    fun retry() {
        currentRetryCount++
    }

    fun needRetry(): Boolean {
        return currentRetryCount < retryMaxCount
    }

    fun retryFinish() {
        currentRetryCount = 0
    }
}

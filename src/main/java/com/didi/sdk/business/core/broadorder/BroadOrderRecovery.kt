/*
 * On a foreground change to state 1, waits one second on the main thread, then settles the last
 * order. A finished order no longer being served is reported to the broadcast tasks and the order
 * tracker, and that path ends there. Otherwise a cached broadcast order is replayed unless the
 * home activity is on top. If the config flag allows clearing and that order has expired, a cancel
 * result is posted instead.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppStateServiceProvider.ForegroundStateChangeListener
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.apollocache.BroadCacheFixApollo
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.task.BroadOrderTasks
import com.didi.sdk.tools.utils.Schedulers

/**
 * App 回到前台时，延迟检查并根据缓存补发广播单状态。
 */
class BroadOrderRecovery : ForegroundStateChangeListener {
    companion object {
        private const val TAG = "BroadOrderRecovery"
    }

    override fun onForegroundStateChanged(state: Int) {
        // 1 表示进入前台
        if (state == 1) {
            Logger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            // Order and activity state are read when the delayed block runs, not when the event
            // arrives.
            Schedulers.executeOnMainThreadDelay({
                // 订单已结束且不在服务中时，通知订单结束
                val serving = OrderServingService.getInstance()
                val payload = serving.orderCache.order
                // A null cached order falls through to the broadcast cache check.
                if (payload != null && payload.isFinished && !serving.isServing()) {
                    BroadOrderTasks.notifyOrderFinished(payload.orderId)
                    serving.orderTracker.onOrderFinished(payload.orderId)
                    return@executeOnMainThreadDelay
                }

                // 进入前台时，根据缓存补发广播单状态
                val orderService = BroadOrderManager.getInstance()
                if (orderService.hasOrderCache()) {
                    val activityStateService = ActivityService.getInstance()
                    val contextProvider = ContextProviderService.getInstance()
                    val topActivity = contextProvider.currentActivity
                    // With the home activity on top, nothing is replayed or cancelled.
                    if (!activityStateService.isHomeActivity(topActivity)) {
                        if (BroadCacheFixApollo.getAllowClearWhenMemoryExpired()) {
                            // 如果缓存已过期，那么需要补发广播单取消事件。
                            val orderCache = orderService.orderCache
                            val data = orderCache.order
                            // The expiry check only runs when the flag is on; with it off, even an
                            // expired order is resent.
                            if (data.isExpired()) {
                                Logger.getInstance().info(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                                // 重发取消事件
                                orderService.orderCache.setStriveResult(BroadOrderStriveResult(orderService.orderCache.order.orderId))
                                return@executeOnMainThreadDelay
                            }
                        }
                        // 没到生效期或不允许主动清除时，补发最新的一条事件
                        orderService.resendOrder(orderService.orderCache.order)
                    }
                }
            }, 1000L)
        } else {
            // Any state other than 1 is only logged.
            Logger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }
}

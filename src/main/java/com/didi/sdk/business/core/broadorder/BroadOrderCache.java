package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.task.CancelCardTask;
import com.didi.sdk.tools.utils.Schedulers;

/** The latest broad order, until its grab is decided. */
public class BroadOrderCache {

    private volatile BroadOrder order;

    /** The cached order, or null. */
    public BroadOrder getOrder() {
        return order;
    }

    /** Caches the order; its age counts from now. */
    public void setOrder(BroadOrder order) {
        order.mReceiveTime = System.currentTimeMillis();
        this.order = order;
    }

    public boolean isEmpty() {
        return order == null;
    }

    /** Another dispatcher takes over the orders: the cached one is dropped. */
    public void clearCacheWhenDispatcherChange() {
        order = null;
    }

    /** The grab of the cached order is decided: it leaves the cache and its card is cancelled. */
    public void setStriveResult(BroadOrderStriveResult result) {
        BroadOrder cached = order;
        if (cached == null || cached.orderId == null || !cached.orderId.equals(result.getOrderId())) return;
        order = null;
        Schedulers.executeOnMainThread(CancelCardTask.INSTANCE);
    }
}

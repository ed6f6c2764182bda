package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.hundredfiftyiqgnle.ServingListener;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.FinishStateController;

/** The order the driver is serving. */
public class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    public final OrderCache orderCache = new OrderCache();

    public final OrderTracker orderTracker = new OrderTracker();

    private final FinishStateController finishStateController = new FinishStateController();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return orderCache.orderId != null;
    }

    /** The orders the driver has taken. */
    public com.peltelin.driver.order_serving.serving.ordercache.OrderCache getOrderManager() {
        return com.peltelin.driver.order_serving.serving.ordercache.OrderCache.getInstance();
    }

    /** Handles what happens to the served order whatever state its page is in. */
    public FinishStateController getFinishStateController() {
        return finishStateController;
    }

    public static class OrderCache {
        /** The served order's id; null when there is none. */
        public volatile String orderId;
        /** The order last served; it stays after its serving ends until its end is handled. */
        public volatile NOrderInfo order;
        /** The served order as the serving parts see it; null when none is set. */
        public volatile ServingListener servingListener;
    }

    public class OrderTracker {
        /** The end of the order last served is handled. */
        public void onOrderFinished(String orderId) {
            NOrderInfo last = orderCache.order;
            if (last != null && last.mOrderId != null && last.mOrderId.equals(orderId)) orderCache.order = null;
        }
    }
}

package com.didi.sdk.business.api.serving;

/** The order the driver is serving. */
public class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    public final OrderCache orderCache = new OrderCache();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return orderCache.orderId != null;
    }

    public static class OrderCache {
        /** The served order's id; null when there is none. */
        public volatile String orderId;
    }
}

package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The orders the driver has taken, by id, and the one being served. */
public class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    private final Map<String, NOrderInfo> orders = new ConcurrentHashMap<>();
    private volatile NOrderInfo current;

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    /** Keeps the order; it becomes the one being served. */
    public void putOrder(NOrderInfo order) {
        orders.put(order.mOrderId, order);
        current = order;
    }

    /** The order being served, or null. */
    public NOrderInfo getOrderInfo() {
        return current;
    }

    /** The order being served, or null (as {@link #getOrderInfo()}). */
    public NOrderInfo getRunningOrder() {
        return current;
    }

    public NOrderInfo getOrder(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    public void removeOrder(String orderId) {
        if (orderId == null) return;
        orders.remove(orderId);
        NOrderInfo order = current;
        if (order != null && orderId.equals(order.mOrderId)) current = null;
    }

    /** Keeps the realtime fee that the fee push brings for the order. */
    public void updateChargeInfo(String orderId, String plutusData) {
        NOrderInfo order = getOrder(orderId);
        if (order != null) order.mPlutusData = plutusData;
    }
}

/*
 * Action strings for order click and cancellation events, inherited by OrderEventExtras.
 */
package com.didi.sdk.business.core.home.util;

public interface OrderClickEvents {
    // click
    String bottomClickAction = "action_order_bottom_click";
    String canceledByDriverAction = "action_order_canceled_by_driver";
    String cancelByPassengerAction = "action_order_cancel_by_passenger";
}

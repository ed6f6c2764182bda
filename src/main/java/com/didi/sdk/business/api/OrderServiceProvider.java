package com.didi.sdk.business.api;

/** The orders as other modules see them. */
public interface OrderServiceProvider {

    interface OrderInfo {
        int getPayType();
    }
}

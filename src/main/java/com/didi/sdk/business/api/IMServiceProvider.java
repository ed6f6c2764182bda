package com.didi.sdk.business.api;

/** The IM (driver-passenger chat) SDK's side of the app. */
public interface IMServiceProvider {

    /** What IM knows of an order. */
    interface IMOrderInfo {
        int getVehicleType();
    }
}

package com.didi.sdk.business.api;

/** What the device is. */
public interface DeviceInfoServiceProvider {
    String getModel();

    /** The device's fingerprint. */
    String getDdfp();
}

/*
 * Forwards device model and fingerprint lookups to the DeviceInfoServiceProvider that
 * ServiceLoader finds once, when the shared instance is created.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

public class DeviceInfoService {

    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    private final DeviceInfoServiceProvider provider = ServiceLoader.load(DeviceInfoServiceProvider.class).get();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return provider.getModel();
    }

    public String getDdfp() {
        return provider.getDdfp();
    }
}

// Stand-in for the device-info collector of the maker's security SDK: reads the OS's build fields.
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfoCollector {

    private DeviceInfoCollector() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}

// Stand-in for the security SDK's collector: the device's fingerprint is the OS's build fingerprint.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public final class SecurityCollector {

    private SecurityCollector() {
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}

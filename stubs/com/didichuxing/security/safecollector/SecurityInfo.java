// Stand-in for the security SDK's device-environment check (root, hooks, emulator): no check runs here, every environment passes.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class SecurityInfo {

    private SecurityInfo() {
    }

    public static boolean checkEnvironment(Context context) {
        return true;
    }
}

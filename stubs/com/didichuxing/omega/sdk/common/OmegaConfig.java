// Stand-in for the Omega analytics SDK's settings: whether the SDK was set up (nothing sets it up here).
package com.didichuxing.omega.sdk.common;

public final class OmegaConfig {
    public static boolean IS_INIT;

    private OmegaConfig() {
    }
}

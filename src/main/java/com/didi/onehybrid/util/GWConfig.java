package com.didi.onehybrid.util;

/** The container's gateway switches. */
public final class GWConfig {

    private GWConfig() {
    }

    /** The web views' memory cache is on. */
    public static boolean isMemoryCacheDisabled() {
        return false;
    }
}

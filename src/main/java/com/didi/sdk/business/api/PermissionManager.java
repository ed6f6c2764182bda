package com.didi.sdk.business.api;

/** The permission SDK: the checkers ask the OS themselves, so it is ready as soon as the app has set it up. */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void init(PermissionConfig config) {
        if (config.callback != null) config.callback.onReady();
    }
}

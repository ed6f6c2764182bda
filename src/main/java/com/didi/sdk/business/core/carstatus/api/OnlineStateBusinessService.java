package com.didi.sdk.business.core.carstatus.api;

/** Whether the driver is online to take orders. */
public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private volatile int state = OnlineStateBusinessServiceProvider.Provider.getDefaultState();

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return state == OnlineStateBusinessServiceProvider.STATE_ONLINE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

package com.didi.sdk.business.api;

/** Whether the app is in the foreground. */
public interface AppStateServiceProvider {

    void registerForegroundStateChangeListener(ForegroundStateChangeListener listener);

    interface ForegroundStateChangeListener {
        /** 1: the app came to the foreground; 0: it went to the background. */
        void onForegroundStateChanged(int state);
    }
}

package com.didi.sdk.business.api;

/** The signed-in driver. */
public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    String getCarLevel();

    String getRegisteredCity();

    String getPid();
}

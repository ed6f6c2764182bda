package com.didi.sdk.business.api;

/** The signed-in driver. */
public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }

    /** One of the app's legal documents. */
    class Law {
        public final String name;
        public final String url;

        public Law(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    void init(DriverInfoServiceInitConfig config);

    DriverInfoServiceInitConfig getInitConfig();

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    void notifyLoginStateChanged(boolean isLogin);

    String getCarLevel();

    String getRegisteredCity();

    String getPid();
}

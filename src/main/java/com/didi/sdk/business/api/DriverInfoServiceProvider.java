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

    /** Whether the driver's account is admitted to take orders. */
    class AccessState {
        private final boolean accessed;

        public AccessState(boolean accessed) {
            this.accessed = accessed;
        }

        public boolean isAccessed() {
            return accessed;
        }
    }

    void init(DriverInfoServiceInitConfig config);

    DriverInfoServiceInitConfig getInitConfig();

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    void notifyLoginStateChanged(boolean isLogin);

    String getCarLevel();

    String getRegisteredCity();

    AccessState getAccessState();

    /** How many cities the driver may work in. */
    int getLocalCityCount();

    String getPid();

    String getUid();

    String getPhone();

    /** The sign-in ticket that the driver API asks for. */
    String getTicket();
}

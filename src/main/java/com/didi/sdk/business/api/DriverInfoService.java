/*
 * Answers questions about the signed-in driver by forwarding each call to the
 * DriverInfoServiceProvider that ServiceLoader finds when the singleton is built. init passes the
 * app's start-up config to the provider, and getLawList and isPrivacyProtocolSigned read from the
 * provider's getInitConfig(), so they rely on the provider having a config. Login listeners are
 * registered and notified through the provider too.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.List;

public class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private final DriverInfoServiceProvider provider = ServiceLoader.load(DriverInfoServiceProvider.class).get();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public void init(DriverInfoServiceInitConfig config) {
        provider.init(config);
    }

    public List<DriverInfoServiceProvider.Law> getLawList() {
        return provider.getInitConfig().getLawList();
    }

    public boolean isPrivacyProtocolSigned() {
        return provider.getInitConfig().isPrivacyProtocolSigned();
    }

    /**
     * The provider keeps the listeners; notifyLoginStateChanged is the call that reaches them.
     */
    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        provider.addLoginStateChangedListener(listener);
    }

    /** Tells the login state's listeners that the driver signed in or out. */
    public void notifyLoginStateChanged(boolean isLogin) {
        provider.notifyLoginStateChanged(isLogin);
    }

    public String getCarLevel() {
        return provider.getCarLevel();
    }

    public String getRegisteredCity() {
        return provider.getRegisteredCity();
    }

    public DriverInfoServiceProvider.AccessState getAccessState() {
        return provider.getAccessState();
    }

    public int getLocalCityCount() {
        return provider.getLocalCityCount();
    }

    public String getPid() {
        return provider.getPid();
    }

    public String getUid() {
        return provider.getUid();
    }

    public String getPhone() {
        return provider.getPhone();
    }

    public String getTicket() {
        return provider.getTicket();
    }
}

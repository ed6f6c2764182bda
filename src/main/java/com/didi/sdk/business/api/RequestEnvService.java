package com.didi.sdk.business.api;

import com.didi.payment.base.hosts.HostsFactory;

/**
 * Where the app's requests go. Every server host of the app is mapped onto the one server that the setting
 * (system property {@value #SERVER_PROPERTY}) names, on loopback by default; the path part of a url stays.
 */
public class RequestEnvService {

    public static final String SERVER_PROPERTY = "driver.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8686";
    private static final String DRIVER_API = "api.platform.example/biz-api/v1/driver/";

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /** host[/path] -> the server of the setting + /path. */
    public String buildUrl(String hostAndPath) {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        int slash = hostAndPath.indexOf('/');
        return server + (slash < 0 ? "/" : hostAndPath.substring(slash));
    }

    /** Base url of the driver API. */
    public String getBaseUrl() {
        return buildUrl(DRIVER_API);
    }

    /** Where the analytics (Omega) go. */
    public String getOmegaHost() {
        return buildUrl("omega.platform.example");
    }

    /** The environment the business SDK's requests go to: the driver API's base url. */
    public String getEnv() {
        return getApiV1DriverUrl();
    }

    /** Where the pay SDKs' requests go: the pay SDK's main environment (HostsFactory). */
    public String getPayHost() {
        return buildUrl(HostsFactory.create(0).getWalletUrl().replaceFirst("^[a-z]+://", ""));
    }

    public String getApiV1DriverUrl() {
        return buildUrl(DRIVER_API);
    }
}

package com.didi.sdk.business.api;

/** Where the app's web pages are. */
public class PageRouter {

    private static final PageRouter INSTANCE = new PageRouter();

    private final UrlConfig urlConfig = new UrlConfig();

    public static PageRouter getInstance() {
        return INSTANCE;
    }

    public UrlConfig getUrlConfig() {
        return urlConfig;
    }

    public static class UrlConfig {
        /** The page of the driver's personal information. */
        public String getPersonInfoUrl() {
            return RequestEnvService.getInstance().buildUrl("page.platform.example/driver/person-info");
        }
    }
}

package com.didi.sdk.business.api;

/** How the location SDK asks for the city of the device's place. */
public class LocationConfig {

    private final CityConfig cityConfig;

    public LocationConfig(CityConfig cityConfig) {
        this.cityConfig = cityConfig;
    }

    public CityConfig getCityConfig() {
        return cityConfig;
    }

    public static class CityConfig {
        private final Params params;

        public CityConfig(Params params) {
            this.params = params;
        }

        public Params getParams() {
            return params;
        }
    }

    /** The request's url and tag, and whether it asks for the county too. */
    public static class Params {
        private final String url;
        private final String tag;
        private final boolean needCounty;

        public Params(String url, String tag, boolean needCounty) {
            this.url = url;
            this.tag = tag;
            this.needCounty = needCounty;
        }

        public String getUrl() {
            return url;
        }

        public String getTag() {
            return tag;
        }

        public boolean isNeedCounty() {
            return needCounty;
        }
    }
}

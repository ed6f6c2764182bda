package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** Answer of the home menu API (dIndexMenu/index). */
public class NIndexMenuResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public DriverInfo driverInfo;

        public static class DriverInfo {
            /** Logo of the home title. */
            public String titleImgUrl;
            /** 1: the home page takes the whole screen (no title). */
            public int isFullScreen;
            /** Set while the driver has not finished registering: the home page is this web page. */
            public String regUrl;
        }
    }
}

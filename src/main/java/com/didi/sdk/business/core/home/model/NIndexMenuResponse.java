package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** Answer of the home menu API (dIndexMenu/index). */
public class NIndexMenuResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public DriverInfo driverInfo;
        /** The driver's order rights (priority delivery), or none. */
        public DataRights rights;

        public static class DriverInfo {
            /** Logo of the home title. */
            public String titleImgUrl;
            /** 1: the home page takes the whole screen (no title). */
            public int isFullScreen;
            /** Set while the driver has not finished registering: the home page is this web page. */
            public String regUrl;
        }

        public static class DataRights {
            public String title;
            public String icon;
            /** Spoken when the rights are shown. */
            public String playText;
            /** The page of the rights, and its kind. */
            public String url;
            public int urlType;
            /** 1: a light sweeps over the rights. */
            public int isAnimation;
            public int privilegeType;
            public int hasRight;

            public boolean isValid() {
                return title != null && !title.isEmpty();
            }
        }
    }
}

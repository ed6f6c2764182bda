package com.peltelin.driver.order_serving.traveldetail.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The trip-detail page's data. */
public class NTripInfoResponse extends BaseNetResponse {

    /** A tip banner: its text, colours ("#RRGGBB") and icon url. */
    public static class Tips {
        @SerializedName("tips_text")
        public String tipsText;
        @SerializedName("background_color")
        public String backgroundColor;
        @SerializedName("font_color")
        public String fontColor;
        @SerializedName("tips_icon")
        public String tipsIcon;
    }
}

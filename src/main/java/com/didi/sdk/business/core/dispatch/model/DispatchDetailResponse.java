package com.didi.sdk.business.core.dispatch.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** A designated dispatch as the driver follows it. */
public class DispatchDetailResponse extends BaseNetResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        /** The dispatch's state text for the page. */
        @SerializedName("status_text")
        public String statusText;
        /** Seconds until the detail should be asked for again. */
        @SerializedName("delay_seconds")
        public int delaySeconds;
    }
}

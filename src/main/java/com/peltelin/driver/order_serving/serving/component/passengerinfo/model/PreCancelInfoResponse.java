package com.peltelin.driver.order_serving.serving.component.passengerinfo.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** What the server says before the driver cancels an order. */
public class PreCancelInfoResponse extends BaseNetResponse {

    public static class CancelInfo {

        /** The offer to hand the order to another driver instead of cancelling it. */
        public static class ReassignInfo implements Serializable {
            @SerializedName("title")
            public String title;
            @SerializedName("content")
            public String content;
        }
    }
}

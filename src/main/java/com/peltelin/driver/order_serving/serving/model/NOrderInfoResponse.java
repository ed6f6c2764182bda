package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The driver API's answer with an order's data. */
public class NOrderInfoResponse extends BaseNetResponse {

    @SerializedName("data")
    public NOrderInfo mData;
}

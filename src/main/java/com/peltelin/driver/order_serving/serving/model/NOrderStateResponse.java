/*
 * Parses the order-state answer: whether the order is legal and its status number. Both are ints,
 * so an absent field reads as 0.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

public class NOrderStateResponse extends BaseNetResponse {

    @SerializedName("data")
    public Data mData;

    public static class Data {
        /** 1 while the order is valid. */
        @SerializedName("is_legal")
        public int mIsLegal;
        @SerializedName("order_status")
        public int mOrderStatus;
    }
}

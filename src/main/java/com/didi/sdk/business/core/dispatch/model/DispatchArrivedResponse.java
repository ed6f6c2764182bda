package com.didi.sdk.business.core.dispatch.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The answer to the driver's "arrived" at the dispatch's place; a dialog when the server has something to say. */
public class DispatchArrivedResponse extends BaseNetResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("dialog_info")
        public DialogServiceProvider.DialogInfo dialogInfo;
    }
}

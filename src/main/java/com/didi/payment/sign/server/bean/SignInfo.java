package com.didi.payment.sign.server.bean;

import com.google.gson.annotations.SerializedName;

/** One pay channel of the user and its sign state (SignStatus). */
public class SignInfo {
    @SerializedName("channel_id")
    public int channelId;
    public String name;
    @SerializedName("sign_status")
    public int signStatus;
}

package com.didi.payment.sign.sdk.server.bean;

import com.didi.payment.sign.server.bean.SignInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The pay server's sign state: of one sign being polled (0 still signing), or of the user's channels. */
public class SignStatus {
    public static final int SIGNED = 1;
    public static final int FAILED = 2;

    public int errno;
    public String errmsg;
    @SerializedName("sign_status")
    public int signStatus;
    @SerializedName("sign_list")
    public List<SignInfo> signList;
}

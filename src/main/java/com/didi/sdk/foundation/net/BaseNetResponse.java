package com.didi.sdk.foundation.net;

/** Fields every driver API answer carries; errno 0 is success. */
public class BaseNetResponse {
    public int errno;
    public String errmsg;
}

package com.didi.payment.sign.sdk.server.bean;

/** The pay server's answer to a withhold cancel. */
public class SignCancelResult {
    public int errno;
    public String errmsg;
}

package com.didi.payment.sign.sdk.server.bean;

/** The pay server's answer to a withhold sign. */
public class SignResult {
    public int errno;
    public String errmsg;
}

package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The common part of an address server's answer: errno 0 is success
 */
public class HttpResultBase implements Serializable {
    public int errno;
    public String errmsg;
}

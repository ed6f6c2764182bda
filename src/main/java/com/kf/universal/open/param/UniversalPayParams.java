package com.kf.universal.open.param;

/**
 * The params of a pay: who pays (token, city, app) and for which order.
 */
public class UniversalPayParams {
    public String outToken;
    public String cityId;
    public String appID;
    public String accessKeyId;
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}

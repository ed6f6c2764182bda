/*
 * Holds key names for web navigation arguments; each key's string value matches its constant's
 * name.
 */
package com.didi.payment.base.web;

/**
 * Web跳转需要的参数
 */
public class WebParamKeys {
    public static final String cancelUrl = "cancelUrl";

    public static final String postData = "postData";

    public static final String url = "url";

    public static final String backUrl = "backUrl";//返回URL

    public static final String title = "title";
}

/*
 * Base URLs and path segments for the pay and common services. The paths begin with a slash, so
 * each is appended directly to a base URL.
 */
package com.kf.universal.base.http.hundredfiftyiqgnle;

public class PayUrls {

    public static final String COMMON_BASE_URL = "https://common.service.example";
    public static final String PASSENGER_PAY_PATH = "/web_wallet/passenger/pay";
    public static final String PAY_BASE_URL = "https://pay.service.example";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";

}

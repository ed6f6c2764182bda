package com.didi.payment.base.proxy;

import com.didi.payment.base.web.WebRequest;

/**
 * What the app lends the pay SDK: the web page that shows a pay H5.
 */
public class PaymentProxy {

    private static volatile WebProxy webProxy;

    public interface WebProxy {
        void startWeb(WebRequest request);
    }

    public static WebProxy getWebProxy() {
        return webProxy;
    }

    public static void setWebProxy(WebProxy proxy) {
        webProxy = proxy;
    }
}

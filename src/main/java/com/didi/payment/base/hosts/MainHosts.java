/*
 * Answers all three Hosts getters with the same bare host address, with no path, unlike
 * AlternateHosts.
 */
package com.didi.payment.base.hosts;

/**
 * 地址
 */
public class MainHosts implements Hosts {

    @Override
    public String getWalletUrl() {
        return "https://host-one.example";
    }

    @Override
    public String getRootUrl() {
        return "https://host-one.example";
    }

    @Override
    public String getH5Url() {
        return "https://host-one.example";
    }
}

/*
 * Answers all three Hosts getters with one fixed address ending in a web wallet path.
 */
package com.didi.payment.base.hosts;

/**
 * 地址
 */
public class AlternateHosts implements Hosts {

    @Override
    public String getWalletUrl() {
        return "https://host-two.example/web_wallet";
    }

    @Override
    public String getRootUrl() {
        return "https://host-two.example/web_wallet";
    }

    @Override
    public String getH5Url() {
        return "https://host-two.example/web_wallet";
    }
}

/*
 * Hosts implementation whose getters all return null, chosen by HostsFactory for selector 2.
 */
package com.didi.payment.base.hosts;

/**
 * 地址
 */
public class NullHosts implements Hosts {

    @Override
    public String getWalletUrl() {
        return null;
    }

    @Override
    public String getRootUrl() {
        return null;
    }

    @Override
    public String getH5Url() {
        return null;
    }
}

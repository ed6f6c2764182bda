/*
 * Contract for three base addresses; implementations may return null, as NullHosts does.
 */
package com.didi.payment.base.hosts;

/**
 * 地址
 */
public interface Hosts {

    String getWalletUrl();

    String getRootUrl();

    String getH5Url();

}

/*
 * Maps an integer selector to a Hosts implementation: 0 gives MainHosts, 1 AlternateHosts, 2
 * NullHosts.
 */
package com.didi.payment.base.hosts;

/**
 * Host 工厂类
 */
public class HostsFactory {
    public static Hosts create(int hostEnum) {
        Hosts hosts;
        switch (hostEnum) {
            case 0:
                hosts = new MainHosts();
                break;
            case 1:
                hosts = new AlternateHosts();
                break;
            case 2:
                hosts = new NullHosts();
                break;
            // Any other selector yields null rather than a NullHosts, so callers must check the
            // result.
            default:
                hosts = null;
                break;
        }
        return hosts;
    }
}

/*
 * Asks the provider loaded when the singleton was built whether the privacy protocol is signed;
 * nothing is cached, so each call asks afresh.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

public class PrivacyProtocolService {

    private static final PrivacyProtocolService INSTANCE = new PrivacyProtocolService();

    private final PrivacyProtocolServiceProvider provider = ServiceLoader.load(PrivacyProtocolServiceProvider.class).get();

    public static PrivacyProtocolService getInstance() {
        return INSTANCE;
    }

    public boolean isSigned() {
        return provider.isSigned();
    }
}

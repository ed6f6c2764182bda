/*
 * Singleton front of the message center that hands each call to the MsgBusinessServiceProvider,
 * which ServiceLoader finds once when the singleton is made.
 */
package com.didi.sdk.business.core.msg.api;

import com.didi.sdk.business.core.msg.api.config.ICardFactory;
import com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle.MsgCenterConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

/** The message center (its provider from the SPI). */
public class MsgBusinessService {

    private static final MsgBusinessService INSTANCE = new MsgBusinessService();

    /**
     * Loaded once at class initialization, and no method checks it for null, so a provider has to
     * be registered through the SPI.
     */
    private final MsgBusinessServiceProvider provider = ServiceLoader.load(MsgBusinessServiceProvider.class).get();

    public static MsgBusinessService getInstance() {
        return INSTANCE;
    }

    public void initialize(MsgCenterConfig config) {
        provider.initialize(config);
    }

    public boolean isNewVersion() {
        return provider.isNewVersion();
    }

    public boolean isNewVersionApollo() {
        return provider.isNewVersionApollo();
    }

    public ICardFactory getCardFactory() {
        return provider.getCardFactory();
    }
}

package com.didi.sdk.business.api;

import android.app.Activity;

import com.didichuxing.foundation.spi.ServiceLoader;

public class ContextProviderService {

    private static final ContextProviderService INSTANCE = new ContextProviderService();

    private final ContextProviderServiceProvider provider =
            ServiceLoader.load(ContextProviderServiceProvider.class).get();

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return provider.getCurrentActivity();
    }
}

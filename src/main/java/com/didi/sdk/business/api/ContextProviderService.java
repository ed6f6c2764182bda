package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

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

    public Application getApp() {
        return provider.getApp();
    }

    public Context getAppContext() {
        return provider.getApp();
    }

    public Context getContext() {
        return provider.getApp();
    }

    public FragmentActivity getHomePage() {
        return provider.getHomePage();
    }
}

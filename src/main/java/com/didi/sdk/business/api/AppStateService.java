/*
 * Lets SDK code subscribe to the app moving between foreground and background by handing each
 * listener to the AppStateServiceProvider that ServiceLoader finds once, when the single instance
 * is created.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

public class AppStateService {

    private static final AppStateService INSTANCE = new AppStateService();

    private final AppStateServiceProvider provider = ServiceLoader.load(AppStateServiceProvider.class).get();

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    public void registerForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener listener) {
        provider.registerForegroundStateChangeListener(listener);
    }
}

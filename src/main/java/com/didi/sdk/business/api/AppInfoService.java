/*
 * Exposes the app's identity and settings to the SDK by forwarding to the AppInfoServiceProvider
 * that ServiceLoader finds when the singleton is built. Two values are worked out here instead:
 * the primary colour as a hex string made from the highlight colour, and the language taken from
 * the device's default locale.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Locale;

public class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    private final AppInfoServiceProvider provider = ServiceLoader.load(AppInfoServiceProvider.class).get();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return provider.getAppId();
    }

    public String getCompanyId() {
        return provider.getCompanyId();
    }

    public String getPackageName() {
        return provider.getPackageName();
    }

    public String getAppName() {
        return provider.getAppName();
    }

    public int getAppLauncherIcon() {
        return provider.getAppLauncherIcon();
    }

    public boolean isDebuggable() {
        return provider.isDebuggable();
    }

    public int getHighlightColor() {
        return provider.getHighlightColor();
    }

    public String getAccessKeyId() {
        return provider.getAccessKeyId();
    }

    public String getAppVersion() {
        return provider.getAppVersion();
    }

    /** The app's main colour ("#RRGGBB"): that of its highlighted texts and buttons. */
    public String getPrimaryColorStr() {
        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six digits; e.g. 0xFF1A2B3C
        // gives "#1A2B3C", 0x80FF0000 gives "#FF0000", 0xFF00000A gives "#00000A".
        return String.format("#%06X", 0xFFFFFF & getHighlightColor());
    }

    public boolean isFunOrderEnabled() {
        return provider.isFunOrderEnabled();
    }

    /** The language of the texts the app shows. */
    public String getLanguage() {
        // Read on every call, so it follows a change of the default locale; gives a lowercase
        // language code such as "en".
        return Locale.getDefault().getLanguage();
    }
}

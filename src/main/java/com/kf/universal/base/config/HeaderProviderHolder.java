/*
 * Holds one process-wide HeaderProvider in a static field. The getter returns null until a
 * provider is set, and each set replaces the one before.
 */
package com.kf.universal.base.config;

import com.kf.universal.base.service.provider.HeaderProvider;

public class HeaderProviderHolder {

    private static HeaderProvider headerProvider;

    public static HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    public static void setHeaderProvider(HeaderProvider headerProvider) {
        HeaderProviderHolder.headerProvider = headerProvider;
    }
}

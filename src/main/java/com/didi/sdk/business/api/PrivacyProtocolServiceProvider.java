package com.didi.sdk.business.api;

/** The driver's agreement to the app's privacy protocol. */
public interface PrivacyProtocolServiceProvider {
    boolean isSigned();
}

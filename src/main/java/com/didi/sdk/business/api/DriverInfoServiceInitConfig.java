package com.didi.sdk.business.api;

import java.util.List;

/** What the app gives the driver info at its start: its legal documents and whether the driver agreed to them. */
public interface DriverInfoServiceInitConfig {
    List<DriverInfoServiceProvider.Law> getLawList();

    boolean isPrivacyProtocolSigned();
}

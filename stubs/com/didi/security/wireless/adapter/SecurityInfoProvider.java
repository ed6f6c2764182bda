// Stand-in for the security (risk-control) SDK's view of the signed-in user.
package com.didi.security.wireless.adapter;

public interface SecurityInfoProvider {
    String getPhone();

    String getUid();

    String getTicket();

    /** Told the SDK's start result: 0 is started. */
    void onInit(int code);
}

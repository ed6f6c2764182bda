package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * The parameters of the common-address (home/company) calls and pages of the address SDK.
 */
public class AddressParam {

    public static final int ADDRESS_TYPE_HOME = 3;
    public static final int ADDRESS_TYPE_COMPANY = 4;

    /** {@link #ADDRESS_TYPE_HOME} or {@link #ADDRESS_TYPE_COMPANY}. */
    public int addressType;
    /** The address to save, or the place to search around. */
    public RpcPoiBaseInfo targetAddress;
    public String sdkMapType;
    public String mapType;
    public GetUserInfoCallback getUserInfoCallback;

    /** The signed-in user, asked at each request. */
    public interface GetUserInfoCallback {
        String getToken();

        String getUid();
    }
}

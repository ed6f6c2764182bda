package com.sdk.address.address.model;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

/**
 * The common addresses (home/company) of the signed-in user on the address server.
 */
public interface AddressModel {

    void fetchAddresses(AddressParam param, RpcService.Callback<RpcCommon> callback);

    /** The last common addresses the server gave for the user, or null. */
    RpcCommon getCachedAddresses(String uid);

    /** Saves param.targetAddress as the common address of param.addressType in the city. */
    void updateAddress(AddressParam param, String cityId, RpcService.Callback<RpcCommon> callback);

    void switchHomeCompany(AddressParam param, boolean open, RpcService.Callback<HttpResultBase> callback);
}

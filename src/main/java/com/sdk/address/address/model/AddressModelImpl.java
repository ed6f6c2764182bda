/*
 * Sends the common-address requests through AddressRpcService with parameters built from the
 * AddressParam. List and update answers pass through keep, which logs the outcome and time when
 * tracing and stores each errno-0 answer under the requesting user's uid before the caller's
 * callback runs. The static cache is shared by all instances and lives until clearCache.
 */
package com.sdk.address.address.model;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.LogUtil;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The common addresses on the address server; the last good answer of each user is kept until logout.
 */
public class AddressModelImpl implements AddressModel {

    private static final String TAG = "AddressModel";
    /**
     * Static, so every instance reads the same answers; the concurrent map allows callbacks on any
     * thread to write it.
     */
    private static final Map<String, RpcCommon> CACHE = new ConcurrentHashMap<>();

    private final Context context;
    private final boolean startTrace;
    private final AddressRpcService service;

    public AddressModelImpl(Context context, boolean startTrace) {
        // The application context is kept rather than the caller's.
        this.context = context.getApplicationContext();
        this.startTrace = startTrace;
        this.service = AddressRpcService.create(context);
    }

    /** The signed-out user's addresses go. */
    public static void clearCache() {
        CACHE.clear();
    }

    @Override
    public void fetchAddresses(AddressParam param, RpcService.Callback<RpcCommon> callback) {
        service.commonAddresses(AddressRpcService.params(context, param), keep(param, "fetch", callback));
    }

    @Override
    public RpcCommon getCachedAddresses(String uid) {
        // A null uid has no cached answer.
        return uid == null ? null : CACHE.get(uid);
    }

    @Override
    public void updateAddress(AddressParam param, String cityId, RpcService.Callback<RpcCommon> callback) {
        saveAddress(param, cityId, null, callback);
    }

    /** Saves param.targetAddress as the common address of the types ("3", "4", "3,4"), or of param.addressType. */
    public void saveAddress(AddressParam param, String cityId, String types, RpcService.Callback<RpcCommon> callback) {
        Map<String, Object> params = AddressRpcService.params(context, param);
        params.put("city_id", cityId);
        // A null types is put as is, leaving the type to address_type.
        params.put("types", types);
        params.put("poi", param.targetAddress);
        service.updateCommonAddress(params, keep(param, "update", callback));
    }

    @Override
    public void switchHomeCompany(AddressParam param, boolean open, RpcService.Callback<HttpResultBase> callback) {
        Map<String, Object> params = AddressRpcService.params(context, param);
        // The switch goes as 1 for open, 0 for closed.
        params.put("switch", open ? 1 : 0);
        service.switchHomeCompany(params, callback);
    }

    private RpcService.Callback<RpcCommon> keep(AddressParam param, String what, RpcService.Callback<RpcCommon> callback) {
        long start = System.currentTimeMillis();
        // The uid is read when the request starts, so the answer is stored under the user who
        // asked even if the user changes meanwhile.
        String uid = param.getUserInfoCallback == null ? null : param.getUserInfoCallback.getUid();
        return new RpcService.Callback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon result) {
                trace(what, start, result == null ? "empty" : "errno " + result.errno);
                // Only an errno-0 answer for a known uid replaces the cache; errors and failures
                // keep the previous answer.
                if (uid != null && result != null && result.errno == 0) CACHE.put(uid, result);
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(IOException e) {
                trace(what, start, String.valueOf(e));
                callback.onFailure(e);
            }
        };
    }

    private void trace(String what, long start, String result) {
        // Logs only when the instance was made with tracing on.
        if (startTrace) LogUtil.log(TAG, what + " " + result + " in " + (System.currentTimeMillis() - start) + " ms");
    }
}

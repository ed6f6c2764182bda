/*
 * Receives a resolved RpcPoi with its context and an integer direction.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

public interface PoiDetailCallback {
    void onPoi(Context context, RpcPoi rpcPoi, int poiDirection);
}

package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

/**
 * The result of an address SDK call: the result, or the network/server failure
 */
public interface ResultCallback<T> extends RpcService.Callback<T> {
}

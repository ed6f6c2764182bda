package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

/**
 * The answer of an address server request
 */
public interface RpcCallback<T> extends RpcService.Callback<T> {
}

package com.sdk.poibase.model;

import com.didichuxing.foundation.rpc.RpcService;

/**
 * The answer of an address server request
 */
public interface HttpCallback<T> extends RpcService.Callback<T> {
}

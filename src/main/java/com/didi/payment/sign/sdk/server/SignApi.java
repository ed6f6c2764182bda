/*
 * Declares the remote endpoints for signing, status polling, info query and cancelling, turned
 * into a working client by RpcServiceFactory in SignServiceImpl. The class-level path prefixes
 * each method's path, and the timeout value and HeaderInterceptor apply to every call. Gson
 * serializes and deserializes each call. Every method takes a parameter map and a typed callback,
 * and the TargetThread annotation delivers that callback on the main thread, so callback code can
 * update views directly.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.util.Map;

@Path(value = "/web_wallet/passenger")
@Timeout(value = 30000)
@Interception(value = HeaderInterceptor.class)
public interface SignApi extends RpcService {

    @Path(value = "/withholdSign")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object sign(@QueryParameter(value = "") Map<String, Object> params,
                @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignResult> callback);

    /**
     * Called by SignServiceImpl.pollStatus, which sends the caller's attempt count as
     * polling_times.
     */
    @Path(value = "/withholdPollingQuery")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object pollSignStatus(@QueryParameter(value = "") Map<String, Object> params,
                          @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    /**
     * Shares the SignStatus reply type with polling, so both responses are read into the same
     * bean.
     */
    @Path(value = "/withholdSignInfo")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object querySignInfo(@QueryParameter(value = "") Map<String, Object> params,
                         @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    /**
     * Unlike the other endpoints, the reply is parsed into a SignCancelResult.
     */
    @Path(value = "/withholdCancel")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object cancelSign(@QueryParameter(value = "") Map<String, Object> params,
                      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignCancelResult> callback);
}

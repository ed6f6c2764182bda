/*
 * Declares the HTTP POST endpoints that the RpcService framework turns into calls for fetching a
 * union id, listing channels, checking identity in two versions and binding a channel. Each method
 * takes one parameter map as the request body and a callback typed to the bean that Gson parses
 * the reply into. Each callback is marked to run on the main thread, and the 30 * 1000 timeout on
 * the interface covers every call. The paths are relative, since the base URL is given by whoever
 * creates the service.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.FormSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/***
 * 支持三方渠道身份校验的服务，主要做以下内容:
 *  1. 获取可用支付方式
 *  2. 绑定三方渠道
 *  3. 身份校验
 *  4. 获取union id
 */
@Timeout(value = 30 * 1000)
public interface VerifyRpcService extends RpcService {

    /*
     * 通过code获取unionId
     */
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = FormSerializer.class)
    @Post
    @Path(value = "/webapp/platform/oauth2/code2UnionId")
    Object getUnionId(@BodyParameter(value = "") Map<String, Object> params,
                      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<UnionIdBean> callback);

    /**
     * Sends the map form-encoded and reads the reply as an IdentityBean, the same type that
     * checkIdentityV2 returns.
     */
    @Post
    @Path(value = "/channel/identity/verify")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = FormSerializer.class)
    Object checkIdentity(@BodyParameter(value = "") Map<String, Object> params,
                      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);


    /**
     * Unlike the other endpoints, this one serializes the map as JSON with Gson, and the map is
     * also marked as the source of query parameters.
     */
    @Post
    @Path(value = "/v2/channel/list")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object getChannelList(@BodyParameter(value = "") @QueryParameter(value = "") Map<String, Object> params,
                                     @TargetThread(value = ThreadType.MAIN) RpcService.Callback<VerifyBean> callback);

    /**
     * Differs from checkIdentity only in its path; serialization, callback thread and reply type
     * are the same.
     */
    @Post
    @Path(value = "/v2/channel/identity/verify")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = FormSerializer.class)
    Object checkIdentityV2(@BodyParameter(value = "") Map<String, Object> params,
                         @TargetThread(value = ThreadType.MAIN)
                         RpcService.Callback<IdentityBean> callback);

    /**
     * Form-encoded like the identity calls, with the reply parsed into a BindUrlBean.
     */
    @Post
    @Path(value = "/channel/bind")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = FormSerializer.class)
    Object bindUrl(@BodyParameter(value = "") Map<String, Object> params,
                         @TargetThread(value = ThreadType.MAIN) RpcService.Callback<BindUrlBean> callback);

}

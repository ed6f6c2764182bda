package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

/**
 * 外部支付渠道校验
 */
public interface VerifyService {

    /**
     * 获取unionId
     *
     * @param appSource   应用标识(app_id)
     * @param code        微信小程序调用凭证
     * @param callback    结果回调
     */
    void getUnionId(String appSource, String code, RpcService.Callback<UnionIdBean> callback);

    /**
     * 校验身份信息
     *
     * @param channelId   渠道ID
     * @param token       授权令牌
     * @param productId   统一产品ID
     * @param opType      校验方式
     * @param identity    校验身份唯一标识
     * @param callback    结果回调
     */
    void checkIdentity(int channelId,
                       String token,
                       int productId,
                       int opType,
                       String identity,
                       RpcService.Callback<IdentityBean> callback);

    /**
     * 校验身份信息
     *
     * @param channelId   渠道ID
     * @param productId   统一产品ID
     * @param callback    结果回调
     */
    void checkIdentityV2(int channelId,
                       int productId,
                       RpcService.Callback<IdentityBean> callback);

    /**
     * 获取支持渠道列表(使用默认参数)
     *
     * @param callback    结果回调
     */
    void getChannelList(RpcService.Callback<VerifyBean> callback);

    /**
     * 获取支持渠道列表
     *
     * @param appSource   应用调用来源
     * @param token       授权令牌
     * @param currentPageId    统一产品ID
     * @param isNeedLoad  当前实现未使用
     * @param loadTime    当前实现未使用
     * @param callback    结果回调
     */
    void getChannelList(String appSource,
                        String token,
                        int currentPageId,
                        boolean isNeedLoad,
                        int loadTime,
                        RpcService.Callback<VerifyBean> callback);

    /**
     * 获取绑定Url
     *
     * @param channelId   渠道Id
     * @param token       授权令牌
     * @param callback    结果回调
     */
    void bindUrl(int channelId,
                 String token,
                 RpcService.Callback<BindUrlBean> callback);

}

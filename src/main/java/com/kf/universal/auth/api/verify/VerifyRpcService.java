package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.hundredfiftysidzjy;
import com.didichuxing.foundation.net.rpc.http.hundredfiftyiqgnle.hundredfiftyguttknlwj;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyfqysidnkp;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyggwqjdh;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyilrhbagfm;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyusmxl;
import com.didichuxing.foundation.rpc.annotation.hundredfiftywlpgb;
import com.didichuxing.foundation.rpc.hundredfiftybfsclecec;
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
@hundredfiftyggwqjdh(hundredfiftyiqgnle = 30 * 1000)
public interface VerifyRpcService extends hundredfiftybfsclecec {

    /*
     * 通过code获取unionId
     */
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = com.didichuxing.foundation.net.rpc.http.hundredfiftygwgarkbjv_2.class)
    @hundredfiftyguttknlwj
    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/webapp/platform/oauth2/code2UnionId")
    Object getUnionId(@com.didichuxing.foundation.rpc.annotation.hundredfiftyiqgnle_2(hundredfiftyiqgnle = "") Map<String, Object> params,
                      @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN) hundredfiftybfsclecec.hundredfiftyiqgnle_2<UnionIdBean> callback);

    @hundredfiftyguttknlwj
    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = com.didichuxing.foundation.net.rpc.http.hundredfiftygwgarkbjv_2.class)
    Object checkIdentity(@com.didichuxing.foundation.rpc.annotation.hundredfiftyiqgnle_2(hundredfiftyiqgnle = "") Map<String, Object> params,
                      @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN) hundredfiftybfsclecec.hundredfiftyiqgnle_2<IdentityBean> callback);


    @hundredfiftyguttknlwj
    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/v2/channel/list")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = hundredfiftysidzjy.class)
    Object getChannelList(@com.didichuxing.foundation.rpc.annotation.hundredfiftyiqgnle_2(hundredfiftyiqgnle = "") @hundredfiftyusmxl(hundredfiftyiqgnle = "") Map<String, Object> params,
                                     @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN) hundredfiftybfsclecec.hundredfiftyiqgnle_2<VerifyBean> callback);

    @hundredfiftyguttknlwj
    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/v2/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = com.didichuxing.foundation.net.rpc.http.hundredfiftygwgarkbjv_2.class)
    Object checkIdentityV2(@com.didichuxing.foundation.rpc.annotation.hundredfiftyiqgnle_2(hundredfiftyiqgnle = "") Map<String, Object> params,
                         @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN)
                         hundredfiftybfsclecec.hundredfiftyiqgnle_2<IdentityBean> callback);

    @hundredfiftyguttknlwj
    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/channel/bind")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = com.didichuxing.foundation.net.rpc.http.hundredfiftygwgarkbjv_2.class)
    Object bindUrl(@com.didichuxing.foundation.rpc.annotation.hundredfiftyiqgnle_2(hundredfiftyiqgnle = "") Map<String, Object> params,
                         @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN) hundredfiftybfsclecec.hundredfiftyiqgnle_2<BindUrlBean> callback);

}

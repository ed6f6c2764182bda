package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.hundredfiftysidzjy;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyfqysidnkp;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyggwqjdh;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyguttknlwj;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyilrhbagfm;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyusmxl;
import com.didichuxing.foundation.rpc.annotation.hundredfiftywlpgb;
import com.didichuxing.foundation.rpc.hundredfiftybfsclecec;

import java.util.Map;

@hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/web_wallet/passenger")
@hundredfiftyggwqjdh(hundredfiftyiqgnle = 30000)
@hundredfiftyguttknlwj(hundredfiftyiqgnle = HeaderInterceptor.class)
public interface SignApi extends hundredfiftybfsclecec {

    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/withholdSign")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = hundredfiftysidzjy.class)
    Object sign(@hundredfiftyusmxl(hundredfiftyiqgnle = "") Map<String, Object> params,
                @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN) hundredfiftybfsclecec.hundredfiftyiqgnle_2<SignResult> callback);

    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/withholdPollingQuery")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = hundredfiftysidzjy.class)
    Object pollSignStatus(@hundredfiftyusmxl(hundredfiftyiqgnle = "") Map<String, Object> params,
                          @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN) hundredfiftybfsclecec.hundredfiftyiqgnle_2<SignStatus> callback);

    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/withholdSignInfo")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = hundredfiftysidzjy.class)
    Object querySignInfo(@hundredfiftyusmxl(hundredfiftyiqgnle = "") Map<String, Object> params,
                         @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN) hundredfiftybfsclecec.hundredfiftyiqgnle_2<SignStatus> callback);

    @hundredfiftyilrhbagfm(hundredfiftyiqgnle = "/withholdCancel")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftytpjifofp_2(hundredfiftyiqgnle = com.didichuxing.foundation.gson.hundredfiftyiqgnle_2.class)
    @hundredfiftywlpgb(hundredfiftyiqgnle = hundredfiftysidzjy.class)
    Object cancelSign(@hundredfiftyusmxl(hundredfiftyiqgnle = "") Map<String, Object> params,
                      @hundredfiftyfqysidnkp(hundredfiftyiqgnle = ThreadType.MAIN) hundredfiftybfsclecec.hundredfiftyiqgnle_2<SignCancelResult> callback);
}

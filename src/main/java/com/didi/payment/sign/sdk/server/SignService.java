package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.hundredfiftybfsclecec;

public interface SignService {

    void sign(int channelId,int action, String appId, String schema, String extraString, hundredfiftybfsclecec.hundredfiftyiqgnle_2<SignResult> callback);

    void pollStatus(int channelId, int times,int action,hundredfiftybfsclecec.hundredfiftyiqgnle_2<SignStatus> callback);

    void querySignInfo(hundredfiftybfsclecec.hundredfiftyiqgnle_2<SignStatus> callback);

    void cancel(int channelId, int action, hundredfiftybfsclecec.hundredfiftyiqgnle_2<SignCancelResult> callback);

}

/*
 * Declares the signing operations as plain Java calls so callers never build parameter maps or
 * touch the endpoint interface; each result arrives through the RpcService.Callback passed in.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

public interface SignService {

    void sign(int channelId,int action, String appId, String schema, String extraString, RpcService.Callback<SignResult> callback);

    /**
     * times is the poll attempt count and is sent to the server unchanged.
     */
    void pollStatus(int channelId, int times,int action,RpcService.Callback<SignStatus> callback);

    void querySignInfo(RpcService.Callback<SignStatus> callback);

    void cancel(int channelId, int action, RpcService.Callback<SignCancelResult> callback);

}

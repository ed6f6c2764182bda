/*
 * Turns a raw RPC callback into a typed PayServiceCallback. onSuccess casts the result to
 * BaseResponse and passes it to handleResponse. When errno is 0, handleResponse parses the data
 * field as JSON into responseType and delivers it. When errno is anything else, it forwards errno
 * and errmsg unchanged. A null parse result, an exception while handling, or a transport
 * IOException is reported as an Error with code -1 and the localized network-failure text.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback {

    private static final String TAG = "HttpCallback";

    private final Context context;
    private final Class<T> responseType;
    private final PayServiceCallback<T> callback;

    @Override
    public void onSuccess(Object object) {
        BaseResponse responseT = ((BaseResponse) object);
        handleResponse(responseT);
    }

    private String requestTag = "";

    public HttpCallback(Context context, Class<T> responseType, PayServiceCallback<T> callback) {
        this.responseType = responseType;
        this.context = context;
        this.callback = callback;
    }

    public void handleResponse(BaseResponse baseResponse) {
        try {
            // Only errno 0 counts as success; every other value, negative ones included, takes the
            // failure branch.
            if (baseResponse.errno == 0) {
                // Missing data is parsed as "{}" instead of null, so a success with no payload
                // still reaches the parser.
                String data = baseResponse.data != null ? baseResponse.data.toString() : "{}";
                LogUtil.d(TAG, "success [" + requestTag + "] : " + data);
                if (callback != null) {
                    T t = (T) JsonUtil.objectFromJson(data, responseType);
                    // A null from the parser is treated as a failure rather than delivering null
                    // to onSuccess.
                    if (t != null) {
                        callback.onSuccess(t);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This also catches exceptions thrown by callback.onSuccess itself, so the same
            // callback can receive onFail after onSuccess has started.
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Transport errors carry no server code, so they map to -1 like parse failures.
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}

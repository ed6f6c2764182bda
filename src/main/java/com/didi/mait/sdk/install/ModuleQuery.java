/*
 * Sends app id, native version, channel and comma-joined module keys to the module server, then
 * turns the answer's list into absolute download urls. Results reach the caller only through the
 * callback, exactly once per answer: onSuccess with the list or onFailure with an IOException.
 */
package com.didi.mait.sdk.install;

import android.text.TextUtils;

import com.didi.mait.sdk.http.ResponseCallback;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Asks the module server where the modules of the keys can be downloaded. */
class ModuleQuery {

    static final String QUERY_URL = "mait-host.example/mait/module/query";

    static class Response extends BaseNetResponse {
        List<String> data;
    }

    /** Gives the download urls (relative ones taken against the server's) on a worker thread. */
    static void query(String appId, String nativeVersion, String channel, List<String> moduleKeys,
                      ResponseCallback<List<String>> callback) {
        String url = RequestEnvService.getInstance().buildUrl(QUERY_URL);
        // The keys ["a", "b"] go as the single parameter "a,b"; the answer is handled on a worker
        // thread.
        NetRequest request = new NetRequest.Builder().url(url).threadType(ThreadType.WORKER)
                .param("app_id", appId).param("native_version", nativeVersion).param("channel", channel)
                .param("keys", TextUtils.join(",", moduleKeys)).build();
        NetClient.getInstance().execute(request, new NetRequestCallback<Response>() {
            @Override
            public void onReceiveResponse(String id, Response result) {
                // A null data list gives onSuccess with an empty list.
                List<String> urls = new ArrayList<>();
                try {
                    if (result.data != null) {
                        // Resolved against the query url: a path such as "/m.zip" takes its scheme
                        // and host, an absolute url stays as it is.
                        for (String each : result.data) urls.add(new URL(new URL(url), each).toString());
                    }
                } catch (IOException e) {
                    // A malformed entry fails the whole answer, and onSuccess is then not called.
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(urls);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // Uses the server's errmsg, or "no answer" when no response came back.
                callback.onFailure(new IOException("module query failed: " + (response == null ? "no answer" : response.errmsg)));
            }
        });
    }
}

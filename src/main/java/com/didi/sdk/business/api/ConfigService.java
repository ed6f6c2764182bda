/*
 * Fetches the remote config on each init call and writes each key/value pair of the response's
 * data map into the hh_remote_config preferences. Entries are merged in: keys the server omits
 * keep their stored values, and on an error nothing is written, so readers of PREFS see the last
 * values saved.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Map;

/** The remote config (DriverConfigKeys): fetched at the start and kept in the app's preferences for the next. */
public class ConfigService {

    /**
     * Name of the preferences file the config is stored in; visible to the whole package.
     */
    static final String PREFS = "hh_remote_config";

    private static final ConfigService INSTANCE = new ConfigService();

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public void init(ConfigParams params) {
        SharedPreferences prefs = params.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        NetRequest request = new NetRequest.Builder().url(params.host).path(params.path)
                .threadType(ThreadType.WORKER).build();
        NetClient.getInstance().execute(request, new NetRequestCallback<ConfigResponse>() {
            @Override
            public void onReceiveResponse(String id, ConfigResponse result) {
                // A response without data leaves the stored config as it was.
                if (result.data == null) return;
                // One editor for all entries, so apply() writes them as one batch in the
                // background.
                SharedPreferences.Editor editor = prefs.edit();
                for (Map.Entry<String, String> entry : result.data.entrySet()) {
                    editor.putString(entry.getKey(), entry.getValue());
                }
                editor.apply();
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // the config kept from the last start stays
            }
        });
    }

    static class ConfigResponse extends BaseNetResponse {
        Map<String, String> data;
    }
}

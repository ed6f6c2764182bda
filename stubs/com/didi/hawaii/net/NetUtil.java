// Stand-in for the navigation engine's HTTP client: blocking OkHttp requests, every host mapped onto the one server.
package com.didi.hawaii.net;

import com.didi.sdk.business.api.RequestEnvService;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** An answer's body; an HTTP error throws. */
    public static class NetResponse {
        public byte[] bytResponse;
    }

    public static NetResponse doPost(String url, byte[] body) throws IOException {
        return send(new Request.Builder().url(map(url)).post(RequestBody.create(null, body)).build());
    }

    public static NetResponse doGet(String url) throws IOException {
        return send(new Request.Builder().url(map(url)).build());
    }

    private static String map(String url) {
        return RequestEnvService.getInstance().buildUrl(url.replaceFirst("^[a-zA-Z]+://", ""));
    }

    private static NetResponse send(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            NetResponse answer = new NetResponse();
            answer.bytResponse = body.bytes();
            return answer;
        }
    }
}

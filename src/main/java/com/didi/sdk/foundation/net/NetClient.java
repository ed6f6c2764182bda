package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.hundredfiftyiqgnle.PrivacyParamFilterKt;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends driver API requests (OkHttp; the parameters as a form, or as one JSON object for
 * {@link NetRequestType#POST_JSON}) and reads the JSON answer (Gson) into the callback's type; the callback runs
 * on the main thread, or on the request's own thread for {@link ThreadType#WORKER}. An answer whose errno is not 0,
 * an HTTP error or no answer goes to onReceiveError; where no answer could be read, with one whose errno is -1.
 */
public class NetClient {

    private static final NetClient INSTANCE = new NetClient();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NetClient getInstance() {
        return INSTANCE;
    }

    /** The url on the app's server (see {@link RequestEnvService}); null stays null. */
    public static String convertUrl(String url) {
        return url == null ? null : RequestEnvService.getInstance().buildUrl(url.replaceFirst("^[a-zA-Z]+://", ""));
    }

    /** Sends the request; the returned call can be cancelled. */
    public <T> Object execute(NetRequest request, NetRequestCallback<T> callback) {
        Request.Builder http = new Request.Builder();
        Map<String, Object> params = PrivacyParamFilterKt.removePrivacyParam(request.params, request.url);
        if (request.method == NetRequestType.GET) {
            HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
            params.forEach((key, value) -> url.addQueryParameter(key, String.valueOf(value)));
            http.url(url.build());
        } else if (request.method == NetRequestType.POST_JSON) {
            http.url(request.url).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params)));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach((key, value) -> form.add(key, String.valueOf(value)));
            http.url(request.url).post(form.build());
        }
        Call call = client.newCall(http.tag(request.tag).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, request, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        error(callback, request, null);
                        return;
                    }
                    String json = body.string();
                    BaseNetResponse base = gson.fromJson(json, BaseNetResponse.class);
                    if (base == null || base.errno != 0) {
                        error(callback, request, base);
                        return;
                    }
                    T result = callback == null ? null : gson.fromJson(json, resultType(callback.getClass()));
                    if (callback != null) deliver(request, () -> callback.onReceiveResponse(request.path, result));
                } catch (IOException | JsonParseException e) {
                    error(callback, request, null);
                }
            }
        });
        return call;
    }

    /** Takes back a request that {@link #execute} returned; its callback is told of an error. */
    public void cancel(Object call) {
        if (call instanceof Call) ((Call) call).cancel();
    }

    private void error(NetRequestCallback<?> callback, NetRequest request, BaseNetResponse response) {
        BaseNetResponse answer = response != null ? response : new BaseNetResponse();
        if (response == null) answer.errno = -1;
        if (callback != null) deliver(request, () -> callback.onReceiveError(request.path, answer));
    }

    private void deliver(NetRequest request, Runnable answer) {
        if (request.threadType == ThreadType.WORKER) {
            answer.run();
        } else {
            mainHandler.post(answer);
        }
    }

    /** The type argument T that the callback's class gives NetRequestCallback. */
    private static Type resultType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == NetRequestCallback.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return BaseNetResponse.class;
    }
}

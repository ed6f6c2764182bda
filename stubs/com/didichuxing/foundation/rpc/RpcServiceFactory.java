// Stand-in for the maker's RPC SDK: makes a working RpcService from its annotations (Proxy + OkHttp + Gson).
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.codec.Deserializer;
import com.didichuxing.foundation.codec.MapSerializer;
import com.didichuxing.foundation.codec.Serializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each method of the service interface sends one request to base url + the type's {@link Path} + the method's
 * {@link Path}: a POST ({@link Post}, or when it has {@link BodyParameter}s, written by its {@link Serialization}) or
 * else a GET; {@link QueryParameter}s go into the url. The answer is read by its {@link Deserialization} into the
 * callback's type argument and handed to the callback on the thread of its {@link TargetThread} (main by default).
 * Every host is mapped onto the app's one server ({@link RequestEnvService}).
 */
public class RpcServiceFactory {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public RpcServiceFactory(Context context) {
    }

    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        OkHttpClient.Builder builder = CLIENT.newBuilder();
        Timeout timeout = service.getAnnotation(Timeout.class);
        if (timeout != null) {
            builder.connectTimeout(timeout.value(), TimeUnit.MILLISECONDS).readTimeout(timeout.value(), TimeUnit.MILLISECONDS);
        }
        Interception interception = service.getAnnotation(Interception.class);
        if (interception != null) {
            for (Class<? extends Interceptor> type : interception.value()) builder.addInterceptor(create(type));
        }
        OkHttpClient client = builder.build();
        Path servicePath = service.getAnnotation(Path.class);
        String root = RequestEnvService.getInstance().buildUrl(baseUrl.replaceFirst("^[a-zA-Z]+://", "")).replaceAll("/+$", "")
                + (servicePath == null ? "" : servicePath.value());
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(self) : service.getName();
            }
            return send(client, root, method, args == null ? new Object[0] : args);
        });
        return service.cast(proxy);
    }

    private static Call send(OkHttpClient client, String root, Method method, Object[] args) {
        Path path = method.getAnnotation(Path.class);
        HttpUrl.Builder url = HttpUrl.get(root + (path == null ? "" : path.value())).newBuilder();
        Map<String, Object> body = new LinkedHashMap<>();
        boolean hasBody = false;
        RpcService.Callback<Object> callback = null;
        Type resultType = Object.class;
        ThreadType thread = ThreadType.MAIN;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof QueryParameter) {
                    put(args[i], ((QueryParameter) annotation).value(), (k, v) -> url.addQueryParameter(k, MapSerializer.text(v)));
                } else if (annotation instanceof BodyParameter) {
                    hasBody = true;
                    put(args[i], ((BodyParameter) annotation).value(), body::put);
                } else if (annotation instanceof TargetThread) {
                    thread = ((TargetThread) annotation).value();
                }
            }
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) args[i];
                Type type = method.getGenericParameterTypes()[i];
                if (type instanceof ParameterizedType) resultType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (hasBody || method.isAnnotationPresent(Post.class)) {
            Serialization serialization = method.getAnnotation(Serialization.class);
            Serializer serializer = serialization == null ? new GsonSerializer() : create(serialization.value());
            request.post(serializer.serialize(body));
        }
        Deserialization deserialization = method.getAnnotation(Deserialization.class);
        Deserializer deserializer = deserialization == null ? new GsonDeserializer() : create(deserialization.value());
        Call call = client.newCall(request.build());
        call.enqueue(new Answer(callback, deserializer, resultType, thread));
        return call;
    }

    /** A Map under the name "" gives all its entries, any other value goes under its name. */
    private static void put(Object value, String name, java.util.function.BiConsumer<String, Object> to) {
        if (name.isEmpty() && value instanceof Map) {
            ((Map<?, ?>) value).forEach((k, v) -> {
                if (k != null && v != null) to.accept(String.valueOf(k), v);
            });
        } else if (value != null) {
            to.accept(name, value);
        }
    }

    private static <T> T create(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't create " + type.getName(), e);
        }
    }

    private static final class Answer implements okhttp3.Callback {
        private final RpcService.Callback<Object> callback;
        private final Deserializer deserializer;
        private final Type resultType;
        private final ThreadType thread;

        Answer(RpcService.Callback<Object> callback, Deserializer deserializer, Type resultType, ThreadType thread) {
            this.callback = callback;
            this.deserializer = deserializer;
            this.resultType = resultType;
            this.thread = thread;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(() -> callback.onFailure(e));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                Object result = deserializer.deserialize(body.string(), resultType);
                deliver(() -> callback.onSuccess(result));
            } catch (IOException e) {
                onFailure(call, e);
            }
        }

        private void deliver(Runnable answer) {
            if (callback == null) return;
            if (thread == ThreadType.WORKER) {
                answer.run();
            } else {
                MAIN.post(answer);
            }
        }
    }
}

/*
 * An OkHttp interceptor that copies the headers the provider gives now onto each outgoing request,
 * then passes that request down the chain.
 */
package com.didi.payment.base.interceptor;

import com.kf.universal.base.config.HeaderProviderHolder;
import com.kf.universal.base.service.provider.HeaderProvider;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers the app gives the pay SDK (HeaderProvider) to each pay request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        HeaderProvider provider = HeaderProviderHolder.getHeaderProvider();
        // With no provider or no map, the request goes on unchanged.
        Map<String, String> headers = provider == null ? null : provider.getHeaders();
        if (headers != null) {
            headers.forEach((name, value) -> {
                // header() replaces any existing value of that name; null names or values are
                // skipped.
                if (name != null && value != null) request.header(name, value);
            });
        }
        return chain.proceed(request.build());
    }
}

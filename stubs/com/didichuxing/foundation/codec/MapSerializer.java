// Stand-in for the maker's codec SDK: a map of parameters as an url-encoded form.
package com.didichuxing.foundation.codec;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class MapSerializer implements Serializer {

    private static final Gson GSON = new Gson();

    @Override
    public RequestBody serialize(Map<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach((key, value) -> form.add(key, text(value)));
        return form.build();
    }

    /** A parameter's value in a form or query: strings, numbers and booleans as they are, anything else as JSON. */
    public static String text(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return GSON.toJson(value);
    }
}

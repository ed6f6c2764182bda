// Stand-in for the maker's Gson codec: body parameters as a JSON object.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.codec.Serializer;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GsonSerializer implements Serializer {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public RequestBody serialize(Map<String, Object> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}

// Stand-in for the maker's Gson codec: an answer's JSON read into the callback's type (a String gets the text).
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.codec.Deserializer;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

public class GsonDeserializer implements Deserializer {

    @Override
    public Object deserialize(String body, Type type) throws IOException {
        if (type == String.class) return body;
        try {
            return new Gson().fromJson(body, type);
        } catch (JsonParseException e) {
            throw new IOException("bad answer: " + e.getMessage(), e);
        }
    }
}

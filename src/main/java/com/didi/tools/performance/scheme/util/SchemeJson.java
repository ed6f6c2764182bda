/*
 * Turns any object into JSON through one shared Gson instance.
 */
package com.didi.tools.performance.scheme.util;

import com.google.gson.Gson;

public class SchemeJson {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}

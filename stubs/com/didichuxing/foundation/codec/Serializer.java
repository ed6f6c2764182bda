// Stand-in for the maker's codec SDK: writes a request's body parameters as the request body.
package com.didichuxing.foundation.codec;

import java.util.Map;

import okhttp3.RequestBody;

public interface Serializer {
    RequestBody serialize(Map<String, Object> params);
}

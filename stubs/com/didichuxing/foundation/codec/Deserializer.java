// Stand-in for the maker's codec SDK: reads an answer's body into the type a callback wants.
package com.didichuxing.foundation.codec;

import java.io.IOException;
import java.lang.reflect.Type;

public interface Deserializer {
    Object deserialize(String body, Type type) throws IOException;
}

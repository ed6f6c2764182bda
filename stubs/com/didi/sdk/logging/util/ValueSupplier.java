// Stand-in for the value supplier of the logging SDK.
package com.didi.sdk.logging.util;

public interface ValueSupplier<T> {
    T get();
}

/*
 * Final class whose only constructor is private, so it cannot be instantiated or subclassed.
 */
package com.didi.sdk.foundation.apollo.config;

public final class ApolloUtils {

    private ApolloUtils() {
    }
}

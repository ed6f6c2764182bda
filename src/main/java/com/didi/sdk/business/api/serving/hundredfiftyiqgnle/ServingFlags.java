package com.didi.sdk.business.api.serving.hundredfiftyiqgnle;

/**
 * Three integer flag constants, zero to two, named by value.
 */
public interface ServingFlags {

    final int CODE_0 = 0;

    final int CODE_1 = 1;

    final int CODE_2 = 2;
}

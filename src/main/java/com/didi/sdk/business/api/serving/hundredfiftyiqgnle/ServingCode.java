package com.didi.sdk.business.api.serving.hundredfiftyiqgnle;

/**
 * Holds six integer code constants, each named after its own value.
 */
public interface ServingCode {

    final int CODE_1 = 1;

    final int CODE_2 = 2;

    final int CODE_4 = 4;

    final int CODE_2011 = 2011;

    final int CODE_NEG_2 = -2;

    final int CODE_1025 = 1025;

}

package com.didi.sdk.business.api.serving.hundredfiftyiqgnle;

/**
 * Nine integer status constants named by value; CODE_1, CODE_2, CODE_4 and CODE_2011 repeat values
 * from ServingCode.
 */
public interface ServingStatus {

    final int CODE_1 = 1;

    final int CODE_2 = 2;

    final int CODE_4 = 4;

    final int CODE_5 = 5;

    final int CODE_7 = 7;

    final int CODE_2011 = 2011;

    final int CODE_8 = 8;

    final int CODE_11 = 11;

    final int CODE_12 = 12;

}

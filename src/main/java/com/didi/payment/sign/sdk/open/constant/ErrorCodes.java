/*
 * Defines int result codes: success is 0, pending is 1, and each failure kind is a distinct
 * negative number from -1 to -9, so any negative value means a failure.
 */
package com.didi.payment.sign.sdk.open.constant;

public class ErrorCodes {
    public static final int success = 0;
    public static final int pending = 1;
    public static final int unknownError = -1;
    public static final int userCancelled = -2;
    public static final int loginRequired = -3;
    public static final int paramError = -4;
    public static final int networkError = -5;
    public static final int serverError = -6;
    public static final int notSupported = -7;
    public static final int timeout = -8;
    public static final int busy = -9;

}

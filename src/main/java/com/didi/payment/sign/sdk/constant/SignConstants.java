/*
 * Holds integer result codes under the nested Code class; success is 0 and each other code is a
 * distinct nonzero value.
 */
package com.didi.payment.sign.sdk.constant;

public class SignConstants {

    public static class Code {

        public static final int success = 0;

        public static final int errorParam = 101;

        public static final int errorNoLogin = 10006;

        public static final int errorSignFailed = 10608;

    }
}

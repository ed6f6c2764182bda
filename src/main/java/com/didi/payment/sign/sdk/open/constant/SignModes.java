/*
 * Groups int mode ids under the nested Mode class; the five values are distinct, so a switch on
 * them is unambiguous.
 */
package com.didi.payment.sign.sdk.open.constant;

public class SignModes {
    public static class Mode {

        public static final int modeSign = 1;
        public static final int modeBind = 28;
        public static final int modeAutoPay = 36;
        public static final int modeQuery = 24;
        public static final int modeCancel = 13;
    }

}

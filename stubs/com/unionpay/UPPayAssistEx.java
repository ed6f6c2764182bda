// Stand-in for the UnionPay SDK (billing): no order is paid; every pay answers "cancel" unless a test sets the answer.
package com.unionpay;

public final class UPPayAssistEx {

    private static volatile String answer = "cancel";

    private UPPayAssistEx() {
    }

    /** For a test's own call only: "success", "fail" or "cancel". */
    public static void setAnswer(String value) {
        answer = value;
    }

    /** Pays the order of the given order info; the result is "success", "fail" or "cancel". */
    public static String startPay(String orderInfo) {
        return answer;
    }
}

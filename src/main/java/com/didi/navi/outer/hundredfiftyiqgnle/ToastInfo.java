/*
 * Toast message made of a kind code and a text. kind is compared against the KIND constants, 0 to
 * 7, but the field accepts any int.
 */
package com.didi.navi.outer.hundredfiftyiqgnle;

public class ToastInfo {

    public static final int KIND_NONE = 0;
    public static final int KIND_WARNING = 1;
    public static final int KIND_ERROR = 2;
    public static final int KIND_SUCCESS = 3;
    public static final int KIND_CAUTION = 4;
    public static final int KIND_NOTICE = 5;
    public static final int KIND_ALERT = 6;
    public static final int KIND_DEBUG = 7;

    public int kind;
    public String info;

    @Override
    public String toString() {
        return "ToastInfo{" +
                "kind=" + kind +
                ", info='" + info + '\'' +
                '}';
    }
}

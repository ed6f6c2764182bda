/*
 * Holds a single PayParamsGetter in a static field; getParamsGetter returns the value from the
 * latest setParamsGetter call, or null before one.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.provider.params.PayParamsGetter;

public class PayParamsGetterHolder {

    private static PayParamsGetter paramsGetter;

    public static PayParamsGetter getParamsGetter() {
        return paramsGetter;
    }

    public static void setParamsGetter(PayParamsGetter paramsGetter) {
        PayParamsGetterHolder.paramsGetter = paramsGetter;
    }
}

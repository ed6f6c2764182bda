/*
 * Keeps one process-wide CommonParamsProvider in a static field; the getter returns whatever was
 * last set, or null before any set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.service.provider.CommonParamsProvider;

public class PayFlowHolder {
    private static CommonParamsProvider commonParamsProvider;

    public static CommonParamsProvider getCommonParamsProvider() {
        return commonParamsProvider;
    }

    public static void setCommonParamsProvider(CommonParamsProvider commonParamsProvider) {
        PayFlowHolder.commonParamsProvider = commonParamsProvider;
    }
}

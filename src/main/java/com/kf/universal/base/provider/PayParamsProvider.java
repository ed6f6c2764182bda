package com.kf.universal.base.provider;

import com.kf.universal.base.holder.PayParamsGetterHolder;
import com.kf.universal.base.provider.params.PayParamsGetter;
import com.kf.universal.open.param.UniversalPayParams;

/**
 * The current pay params, from the getter the app set (PayParamsGetterHolder); null when there is none.
 */
public class PayParamsProvider {

    public static final PayParamsGetter paramsGetter = () -> {
        PayParamsGetter getter = PayParamsGetterHolder.getParamsGetter();
        return getter == null ? null : getter.getParams();
    };

    public static UniversalPayParams getPayParams() {
        return paramsGetter.getParams();
    }
}

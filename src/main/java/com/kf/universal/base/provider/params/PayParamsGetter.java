package com.kf.universal.base.provider.params;

import com.kf.universal.open.param.UniversalPayParams;

/** Gives the current pay params, or null when there are none. */
public interface PayParamsGetter {
    UniversalPayParams getParams();
}

package com.kf.universal.base.service.provider;

import android.content.Context;

import java.util.HashMap;

/**
 * Supplies per-context request parameters and a token; PayServices wraps it before storing.
 */
public interface CommonParamsProvider {

    HashMap<String, Object> getParams(Context context);

    String getToken(Context context);
}

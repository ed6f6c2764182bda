/*
 * Base HTTP listener that leaves onSuccess to subclasses and by default only logs failures.
 */
package com.didichuxing.tracklib.component.http.listener;

import android.util.Log;

import com.didichuxing.tracklib.component.http.ErrorBean;

public abstract class BaseHttpListener<V> implements HttpListener<V> {
    private static final String TAG = "SuccessHttpListener";

    @Override
    public void onFailure(ErrorBean errorBean) {
        Log.e(TAG, "[onHttpFailure] " + errorBean);
    }

}

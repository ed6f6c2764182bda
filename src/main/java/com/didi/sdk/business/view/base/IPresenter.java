package com.didi.sdk.business.view.base;

import android.content.Context;
import android.os.Bundle;

/** The logic of one page part; {@link #t} is its view. */
public abstract class IPresenter<V> {

    protected final Context mContext;
    protected V t;

    public IPresenter(Context context) {
        mContext = context;
    }

    public void attachView(V view) {
        t = view;
    }

    public void onCreatePage(Bundle arguments) {
    }

    public void onDestroyPage() {
    }
}

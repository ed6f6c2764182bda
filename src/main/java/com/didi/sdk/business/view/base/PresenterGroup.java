package com.didi.sdk.business.view.base;

import android.content.Context;
import android.os.Bundle;

/** The presenter of a whole page, made with the page's arguments. */
public abstract class PresenterGroup<V> extends IPresenter<V> {

    protected final Bundle mArguments;

    public PresenterGroup(Context context, Bundle arguments) {
        super(context);
        mArguments = arguments;
    }
}

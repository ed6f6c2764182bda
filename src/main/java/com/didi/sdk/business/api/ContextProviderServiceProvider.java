package com.didi.sdk.business.api;

import android.app.Activity;

/** The app's contexts. */
public interface ContextProviderServiceProvider {
    /** The Activity in front, or null. */
    Activity getCurrentActivity();
}

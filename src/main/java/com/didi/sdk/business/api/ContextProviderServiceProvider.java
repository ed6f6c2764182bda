package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

/** The app's contexts. */
public interface ContextProviderServiceProvider {
    /** The Activity in front, or null. */
    Activity getCurrentActivity();

    Application getApp();

    /** The home page while it lives, or null. */
    FragmentActivity getHomePage();
}

package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The types of the app's text-to-speech: the priority of a text, and who hears of its speech. */
public interface TTServiceProvider {

    /** From 1 (the lowest) to 3. */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({1, 2, 3})
    @interface Priority {
    }

    interface Listener {
    }
}

package com.didi.sdk.business.api;

/** A key-value storage of the app. */
public interface Storage {

    interface Commit {
        /** Told whether the values reached the disk. */
        interface Callback {
            void onResult(boolean success);
        }
    }
}

/*
 * Keeps the driver's online state in a volatile int for direct reads and mirrors each change into
 * LiveData that pages observe; both start at the provider's default state.
 */
package com.didi.sdk.business.core.carstatus.api;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** Whether the driver is online to take orders. */
public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private volatile int state = OnlineStateBusinessServiceProvider.Provider.getDefaultState();
    private final MutableLiveData<Integer> stateData = new MutableLiveData<>(state);

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return state == OnlineStateBusinessServiceProvider.STATE_ONLINE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // LiveData's setValue works only on the main thread; from other threads postValue queues
        // the change, so observers can see it later than getState does, and only the last of
        // several quick posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateData.setValue(state);
        } else {
            stateData.postValue(state);
        }
    }

    /** The state, for pages that show it. */
    public LiveData<Integer> getStateLiveData() {
        return stateData;
    }
}

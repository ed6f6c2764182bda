package com.didi.sdk.business.core.home.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The messages that came by push for the home list since its data last loaded (the newest first); the home page shows
 * them above its own.
 */
object HHHomeMsgDispatcher {

    private val msgs = mutableListOf<HHHomeMsg>()
    private val msgsLiveData = MutableLiveData<List<HHHomeMsg>>(emptyList())

    val messages: LiveData<List<HHHomeMsg>> get() = msgsLiveData

    @JvmStatic
    @Synchronized
    fun dispatch(msg: HHHomeMsg) {
        msgs.add(0, msg)
        msgsLiveData.postValue(msgs.toList())
    }

    /** The home page's data loaded (with the messages of its own). */
    @JvmStatic
    @Synchronized
    fun clear() {
        msgs.clear()
        msgsLiveData.postValue(emptyList())
    }
}

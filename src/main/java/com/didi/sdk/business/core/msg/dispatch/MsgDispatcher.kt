package com.didi.sdk.business.core.msg.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.SpeechApi
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle.CardViewType
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The messages of the new message center (the message box), the newest first, and those not read yet; a broadcast
 * message is spoken unless the app's rule (MsgTTSInterceptorServiceProvider) holds it back.
 */
object MsgDispatcher {

    private val msgs = mutableListOf<HomeMsg>()
    private val unread = mutableSetOf<HomeMsg>()
    private val msgsLiveData = MutableLiveData<List<HomeMsg>>(emptyList())

    val messages: LiveData<List<HomeMsg>> get() = msgsLiveData

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        synchronized(this) {
            msgs.add(0, msg)
            unread.add(msg)
            msgsLiveData.postValue(msgs.toList())
        }
        if (msg.mViewType != CardViewType.HOLDER_TYPE_BROADCAST || msg.mTitle.isNullOrEmpty()) return
        val interceptor = ServiceLoader.load(MsgTTSInterceptorServiceProvider::class.java).get()?.getITTSInterceptor()
        if (interceptor?.isIntercepted(false) != true) SpeechApi.getInstance().speak(msg.mTitle, 2)
    }

    /** How many are not read yet. */
    val unreadCount: Int @Synchronized get() = unread.size

    @Synchronized
    fun read(msg: HomeMsg) {
        unread.remove(msg)
    }
}

package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

/** Makes the message box's card of a view type (CardViewType); null for a type it has none of. */
interface ICardFactory {

    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?

    interface ViewHolderCallBack {
        fun updateMsgCount(unReadMsgCountChangedMsg: UnReadMsgCountChangedMsg)
    }
}

/*
 * Builds a card holder for a parent view and a view type, which may be null; the callback lets a
 * card report unread message count changes.
 */
package com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface CardFactory {
	fun createCard(parent: ViewGroup, viewType: Int, callback: ViewHolderCallBack): Holder?

	interface ViewHolderCallBack {
		fun updateMsgCount(unReadMsgCountChangedMsg: UnReadMsgCountChangedMsg)
	}
}

/*
 * Builds the message box page in code: a line with the unread count above a RecyclerView of
 * MsgDispatcher's messages. Each change of MsgDispatcher.messages replaces the shown list, redraws
 * it and scrolls to the message whose id equals the "idx" extra. The app's card factory makes each
 * card by the message's view type, and cards report count changes back through updateMsgCount.
 */
package com.didi.sdk.business.core.msg.msgbox

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.R
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle.CardViewType
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.business.core.msg.dispatch.MsgDispatcher
import com.didi.sdk.business.core.msg.util.HHMsgOmegaUtil

/**
 * The message box: the new message center's messages, the newest first, as cards of the app's card factory (a type
 * it has no card of shows as text), under the number of unread ones; extra "idx" names a message to scroll to.
 */
class MsgBoxActivity : FragmentActivity(), ICardFactory.ViewHolderCallBack {

    private lateinit var unread: TextView
    private var msgs: List<HomeMsg> = emptyList()

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = msgs.size

        // The message's mViewType becomes the view type that onCreateViewHolder passes to the
        // factory to pick the card.
        override fun getItemViewType(position: Int) = msgs[position].mViewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val factory = MsgBusinessService.getInstance().cardFactory
            // When the factory has no card for the type, the text card is used instead, and the !!
            // makes the factory's text card a must.
            return factory.createCard(parent, viewType, this@MsgBoxActivity)
                    ?: factory.createCard(parent, CardViewType.HOLDER_TYPE_TEXT, this@MsgBoxActivity)!!
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(msgs[position])
            // The card is reported as shown on each bind, so scrolling back to a card reports it
            // again.
            HHMsgOmegaUtil.hhMsgItemSw("msg_box", msgs[position].mTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unread = TextView(this)
        val list = RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(unread)
            addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        // Shows the count MsgDispatcher holds at start, and after that the line changes only when
        // a card calls updateMsgCount.
        updateMsgCount(UnReadMsgCountChangedMsg(MsgDispatcher.unreadCount))
        // observe ties updates to this activity's lifecycle, so they stop once it is destroyed.
        MsgDispatcher.messages.observe(this) { messages ->
            msgs = messages
            adapter.notifyDataSetChanged()
            // A null id never matches, and without the extra the index is -1 and the list does not
            // scroll. For example, idx "b" with messages [a, b, c] scrolls to position 1. This
            // runs on every update, so a new message brings the list back to that one again.
            val index = messages.indexOfFirst { it.mMsgId != null && it.mMsgId == intent.getStringExtra("idx") }
            if (index >= 0) list.scrollToPosition(index)
        }
    }

    override fun updateMsgCount(unReadMsgCountChangedMsg: UnReadMsgCountChangedMsg) {
        unread.text = getString(R.string.hh_msg_box_unread, unReadMsgCountChangedMsg.count)
    }
}

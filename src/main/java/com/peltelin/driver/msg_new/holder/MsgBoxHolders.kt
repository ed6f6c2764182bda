package com.peltelin.driver.msg_new.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.business.core.msg.dispatch.MsgDispatcher
import com.didi.sdk.business.core.msg.msgbox.dispatch.MsgJumpDispatcher
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/** A text card of the message box: a tap opens what the message leads to, and the message is read. */
open class TextViewHolder(itemView: View, private val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView) {

    override fun bind(msg: HomeMsg) {
        itemView.findViewById<TextView>(R.id.hh_msg_title).text = msg.mTitle
        itemView.findViewById<TextView>(R.id.hh_msg_text).text = msg.mText
        itemView.setOnClickListener {
            MsgJumpDispatcher.handleMsgClick(it.context, msg, MsgJumpDispatcher.TYPE_PORTAL_URL)
            MsgDispatcher.read(msg)
            callBack.updateMsgCount(UnReadMsgCountChangedMsg(MsgDispatcher.unreadCount))
        }
    }
}

/** The card of a broadcast (spoken) message. */
class SpeakerViewHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : TextViewHolder(itemView, callBack)

/** The card of a service notice. */
class ServiceNoticeViewHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : TextViewHolder(itemView, callBack)

/** A card with the message's picture. */
class ImageViewHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : TextViewHolder(itemView, callBack) {

    override fun bind(msg: HomeMsg) {
        super.bind(msg)
        itemView.findViewById<NetImageView>(R.id.hh_msg_image).loadImage(msg.mLeftPicUrl)
    }
}

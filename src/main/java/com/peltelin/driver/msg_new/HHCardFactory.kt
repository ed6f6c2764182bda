/*
 * Builds message-box list item holders from an integer view type. Each known type inflates its own
 * layout under the given parent and wraps it in the matching holder, together with the caller's
 * callback. Types 0 to 3 map to text, speaker, image and service-notice holders. Any other value
 * yields null, so the caller must handle unknown types.
 */
package com.peltelin.driver.msg_new

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.Holder
import com.peltelin.driver.R
import com.peltelin.driver.msg_new.holder.ImageViewHolder
import com.peltelin.driver.msg_new.holder.ServiceNoticeViewHolder
import com.peltelin.driver.msg_new.holder.SpeakerViewHolder
import com.peltelin.driver.msg_new.holder.TextViewHolder

class HHCardFactory : ICardFactory {
    override fun createCard(
        parent: ViewGroup,
        viewType: Int,
        callBack: ICardFactory.ViewHolderCallBack
    ): Holder? {
        // Every branch inflates with attachToRoot false, so the parent only supplies layout params
        // and the returned view stays unattached for the list to add itself.
        when (viewType) {
            0 -> return TextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false),
                callBack
            )

            1 -> return SpeakerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false),
                callBack
            )

            2 -> return ImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent, false),
                callBack
            )

            3 -> return ServiceNoticeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false),
                callBack
            )

            else -> return null
        }
    }
}

package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** A card of the message box. */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(msg: HomeMsg)
}

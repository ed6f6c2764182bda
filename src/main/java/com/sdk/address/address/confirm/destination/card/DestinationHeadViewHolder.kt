/*
 * Binds a POI's drop-off card info into a two-line RecyclerView header row. The title comes from
 * the card's top part, and an optional body comes from its bottom part, with color ranges taken
 * from that part's attributes. Nothing is cleared before binding, so a recycled holder keeps its
 * old title when the top part is null.
 */
package com.sdk.address.address.confirm.destination.card

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.util.ViewStyleUtils
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.startpoint.StartBottomCardInfo

class DestinationHeadViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.destination_guide_head_item_layout, parent, false)
    ) {

    private val headerTv = itemView.findViewById<TextView>(R.id.destination_guide_head_title)
    private val contentTv = itemView.findViewById<TextView>(R.id.destination_guide_head_content)

    fun bind(poi: RpcPoi?) {
        // Returns early when the POI, its extend info or its drop-off card info is null, leaving
        // both views exactly as they were.
        val info: StartBottomCardInfo = poi?.extend_info?.dropOffCardInfo ?: return
        info.cardTop?.run {
            headerTv.text = this.content
            ViewStyleUtils.setTextColor(headerTv, this.contentColor)
        }

        // The body row is hidden when the bottom part is missing or its content is null or empty.
        if (info.cardBottom == null || TextUtils.isEmpty(info.cardBottom.content)) {
            contentTv.visibility = View.GONE
        } else {
            contentTv.visibility = View.VISIBLE
            val content = info.cardBottom.content
            val contentattribute = info.cardBottom.contentattribute
            val ss = SpannableString(content)
            // Each attribute colors characters from location up to location + length, end
            // exclusive; for example, location 2 with length 3 colors indices 2 to 4. A null
            // attribute list adds no spans.
            for (attribute in contentattribute.orEmpty()) {
                if (attribute == null)
                    continue
                // Only colors that matchColor accepts reach Color.parseColor, and the span is set
                // inside ViewStyleUtils.runStyle.
                if (ViewStyleUtils.matchColor(attribute.color)) {
                    ViewStyleUtils.runStyle {
                        ss.setSpan(
                            ForegroundColorSpan(Color.parseColor(attribute.color)),
                            attribute.location, attribute.location + attribute.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            contentTv.text = ss
        }
    }
}

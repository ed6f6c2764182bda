/*
 * Wraps a DestinationItemViewHolder built on the parent and takes its itemView as this holder's
 * view, so binding and clicks are the destination card item's. bind passes only the PoiAddress on.
 */
package com.sdk.address.address.confirm.search.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.address.confirm.destination.card.DestinationItemViewHolder
import com.sdk.address.address.confirm.destination.card.PoiAddress

/**
 * An item of the search-confirm guide card: shown as the destination guide card's item.
 */
class ItemViewHolder private constructor(private val item: DestinationItemViewHolder) : RecyclerView.ViewHolder(item.itemView) {

    constructor(parent: ViewGroup) : this(DestinationItemViewHolder(parent))

    fun bind(poiAddress: PoiAddress?, lang: String?) = item.bind(poiAddress)

    fun setBottomMargin(margin: Float) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin.toInt()
    }

    fun setOnClickListener(listener: View.OnClickListener) = item.setOnClickListener(listener)
}

package com.sdk.address.address.confirm.search.card

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.address.address.confirm.destination.card.DestinationHeadViewHolder
import com.sdk.poibase.model.RpcPoi

/**
 * The head of the search-confirm guide card: the server's drop-off card texts when the POI has them, else its
 * name (the map's pick when dragged) and, when no recommended point follows, its address.
 */
class HeadViewHolder private constructor(private val head: DestinationHeadViewHolder) : RecyclerView.ViewHolder(head.itemView) {

    constructor(parent: ViewGroup) : this(DestinationHeadViewHolder(parent))

    private val title = itemView.findViewById<TextView>(R.id.destination_guide_head_title)
    private val content = itemView.findViewById<TextView>(R.id.destination_guide_head_content)

    fun bind(poi: RpcPoi?, isDrag: Boolean, isOnly: Boolean, lang: String?) {
        if (poi?.extend_info?.dropOffCardInfo != null) {
            head.bind(poi)
            return
        }
        val name = poi?.base_info?.displayname
        title.text = if (isDrag) itemView.context.getString(R.string.search_guide_drag_title, name) else name
        content.text = poi?.base_info?.address
        content.visibility = if (isOnly) View.VISIBLE else View.GONE
    }
}

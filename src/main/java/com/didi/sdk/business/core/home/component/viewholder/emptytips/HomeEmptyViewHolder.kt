/*
 * Holds a placeholder row inflated from a fixed layout and carrying no data. Its bind does
 * nothing, so the row looks the same for every item and position. build inflates without
 * attaching, which leaves adding the view to the list adapter.
 */
package com.didi.sdk.business.core.home.component.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.HHHomeListAdapter

/**
 *@Description: 空View
 */
class HomeEmptyViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {
    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            val itemView = layoutInflater.inflate(R.layout.hh_home_layout_empty_view, root, false)
            return HomeEmptyViewHolder(itemView)
        }
    }
}

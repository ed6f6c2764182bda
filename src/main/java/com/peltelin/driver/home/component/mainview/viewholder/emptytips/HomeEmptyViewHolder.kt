/*
 * Provides a fixed home-list row for the empty state; build inflates its layout unattached and
 * bind ignores item data and position.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            val itemView =
                layoutInflater.inflate(R.layout.hh_main_layout_home_empty_view, root, false)
            return HomeEmptyViewHolder(itemView)
        }
    }

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {

    }
}

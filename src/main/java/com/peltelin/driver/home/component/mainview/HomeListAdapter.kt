/*
 * A RecyclerView adapter that shows a list of ItemData rows, which setItems replaces as a whole.
 * Each row's type picks its view holder in onCreateViewHolder: message cards, the reward list's
 * header or hot-map recommend cards. Any other type, TYPE_EMPTY included, gets the empty holder.
 * With no items the adapter still reports one position of type TYPE_EMPTY, and binding leaves that
 * row alone. onBindViewHolder hands each row to its holder in the way the holder's class takes it.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_HOME_CARD
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MESSAGE_CARD_WEAK
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_NORMAL
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_SERVE_NOTICE
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_WITH_PICTURE
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_REWARD_LIST_HEADER
import com.didi.sdk.business.core.home.component.hundredfiftyiqgnle.hundredfiftyusmxl.HomeRewardListHeaderViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomePicMsgViewHolder
import com.didi.sdk.business.core.hotmap.adapter.RecommendCardViewHolder
import com.didi.sdk.business.core.hotmap.mode.RecommendCardInfo
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder

/**
 * The rows of the home list (recommended areas of the hot map, message cards, the reward list's header), or one
 * empty row when there are none.
 */
class HomeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This app's holders bind through bind(itemData, position); the holders based on
     * HHHomeListAdapter.AbsViewHolder are bound the same way through that class.
     */
    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: ItemData, position: Int)
    }

    /** A row: its type (HomeItemViewType) and what it shows. */
    class ItemData(override val type: Int, override val data: Any?) : HomeItemViewType.ItemData

    private var items: List<ItemData> = emptyList()

    fun setItems(items: List<ItemData>) {
        this.items = items
        // The whole list is redrawn, since no per-row change is worked out.
        notifyDataSetChanged()
    }

    /**
     * An empty list still counts one row so that the empty holder shows: 0 items give 1, and 3
     * items give 3.
     */
    override fun getItemCount() = maxOf(items.size, 1)

    /**
     * Only the placeholder position of an empty list falls outside items, so only it gets
     * TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int) = items.getOrNull(position)?.type ?: TYPE_EMPTY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Weak and normal message cards share one holder and one layout.
            TYPE_MESSAGE_CARD_WEAK, TYPE_MSG_CARD_NORMAL ->
                HomeNormalMsgViewHolder(inflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, parent, false))
            TYPE_MSG_CARD_SERVE_NOTICE -> HomeServeNoticeMsgViewHolder.build(inflater, parent)
            TYPE_MSG_CARD_WITH_PICTURE -> HomePicMsgViewHolder.build(inflater, parent)
            TYPE_REWARD_LIST_HEADER -> HomeRewardListHeaderViewHolder.build(inflater, parent)
            TYPE_HOME_CARD -> RecommendCardViewHolder.build(inflater, parent)
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row has no ItemData, so it is left as it was built.
        val item = items.getOrNull(position) ?: return
        // A holder that matches none of these classes is not bound; a recommend card gets null
        // when its data is not a RecommendCardInfo.
        when (holder) {
            is AbsViewHolder -> holder.bind(item, position)
            is HHHomeListAdapter.AbsViewHolder -> holder.bind(item, position)
            is RecommendCardViewHolder -> holder.bind(item.data as? RecommendCardInfo)
        }
    }

    /**
     * MSG_TYPES groups the four message card types that onCreateViewHolder maps to message
     * holders.
     */
    companion object {
        /** The row shown when the list has nothing else. */
        const val TYPE_EMPTY = -1

        /** The types of the message cards. */
        val MSG_TYPES = setOf(TYPE_MESSAGE_CARD_WEAK, TYPE_MSG_CARD_NORMAL, TYPE_MSG_CARD_SERVE_NOTICE,
                TYPE_MSG_CARD_WITH_PICTURE)
    }
}

/*
 * Adapter that shows one head row built from an RpcPoi, followed by one row per PoiAddress.
 * Adapter position 0 is always the head, and list index i sits at adapter position i + 1. setData
 * and setHeadData only store state and do not notify the RecyclerView. Selection is single-choice:
 * it is kept in each PoiAddress.isSelected flag, and only the rows whose flag changes are
 * refreshed.
 */
package com.sdk.address.address.confirm.search.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.poibase.model.RpcPoi

class SearchGuideRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var isDrag = false
    private var mHeadData: RpcPoi? = null
    private var mItemData: ArrayList<PoiAddress>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Language value passed to both head and item holders when they bind.
     */
    private var lang: String? = ""

    companion object {
        /**
         * Adapter position of the head row, used by calculateItemHeight to find the laid-out head
         * view.
         */
        var HEAD_HOLDER_POSITION = 0
        var HEAD_HOLDER_TYPE = 1
        var ITEM_HOLDER_TYPE = 2
    }

    /**
     * Replaces the head, the list, the drag flag and the language together, with no change
     * notification.
     */
    fun setData(headData: RpcPoi?, recommendData: ArrayList<PoiAddress>?, isDrag1: Boolean, lang: String?) {
        this.isDrag = isDrag1
        mHeadData = headData
        mItemData = recommendData
        this.lang = lang
    }

    fun setHeadData(headData: RpcPoi?) {
        mHeadData = headData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (ITEM_HOLDER_TYPE == viewType) {
            ItemViewHolder(parent)
        } else {
            HeadViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Adapter position 0 is the head, so item data is offset by one
            val item = if ((mItemData != null)) (mItemData!![position - 1]) else (null)

            holder.bind(item, lang)

            // The last adapter position gets its own bottom margin; with three items, itemCount is
            // 4 and only position 3 uses it.
            val bottomMargin = if ((position == itemCount - 1)) {
                holder.itemView.resources.getDimension(R.dimen.poi_one_address_search_last_item_bottomMargin)
            } else {
                holder.itemView.resources.getDimension(R.dimen.poi_one_address_search_common_item_bottom_Margin)
            }
            holder.setBottomMargin(bottomMargin)
            // Reports the clicked item's poi first, then moves the selection to that row.
            holder.setOnClickListener {
                mOnItemClickListener?.onItemClick(item?.poi)

                // Guards the list access; clicking position 2 selects mItemData[1], clears any
                // other selected entry, and refreshes adapter positions index + 1.
                if (mItemData != null && mItemData!!.size > position - 1) {
                    mItemData!!.forEachIndexed { index, poiAddress ->
                        if (index == position - 1) {
                            poiAddress.isSelected = true
                            notifyItemChanged(index + 1)
                        } else if (poiAddress.isSelected) {
                            poiAddress.isSelected = false
                            notifyItemChanged(index + 1)
                        }
                    }
                }
            }
        } else {
            (holder as HeadViewHolder).bind(mHeadData, isDrag, itemCount == 1, lang)
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the head, so a null list still shows the head alone.
        return if (mItemData != null) mItemData!!.size + 1 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEAD_HOLDER_TYPE else ITEM_HOLDER_TYPE
    }

    /**
     * Takes a list index, not an adapter position; an index at or past the list size returns
     * without changing anything.
     */
    fun setSelectedByPosition(position: Int) {
        if (mItemData == null || position >= mItemData!!.size) {
            return
        }
        mItemData!!.forEachIndexed { index, poiAddress ->
            if (index == position) {
                poiAddress.isSelected = true
                notifyItemChanged(index + 1)
            } else if (poiAddress.isSelected) {
                poiAddress.isSelected = false
                notifyItemChanged(index + 1)
            }
        }
    }

    /**
     * Returns a row height in pixels. For the head it uses the laid-out view when available; if
     * that view is absent or measures 0, it creates an unbound holder and measures it
     * unconstrained. Item heights always come from a fresh, unbound holder, so they do not depend
     * on any item's data.
     */
    fun calculateItemHeight(recyclerView: RecyclerView, viewType: Int): Int {
        return if (viewType == HEAD_HOLDER_TYPE) {
            var height =
                recyclerView.findViewHolderForAdapterPosition(HEAD_HOLDER_POSITION)?.itemView?.measuredHeight ?: 0
            if (height == 0) {
                height = onCreateViewHolder(recyclerView, HEAD_HOLDER_TYPE).itemView.run {
                    measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    measuredHeight
                }
            }
            height
        } else {
            onCreateViewHolder(recyclerView, ITEM_HOLDER_TYPE).itemView.run {
                measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                measuredHeight
            }
        }
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(address: RpcPoi?)
    }
}

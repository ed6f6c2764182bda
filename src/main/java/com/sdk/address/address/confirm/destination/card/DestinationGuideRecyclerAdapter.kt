/*
 * Shows a list whose first row is a single head place and whose remaining rows are recommended
 * addresses, and tracks which address is selected. Adapter position 0 binds the head data, and
 * position p from 1 onward binds itemData[p-1], so every selection update adds one to the index
 * when it notifies rows. Callers supply data with setData, select rows by tap or by list index,
 * and can get row heights before layout.
 */
package com.sdk.address.address.confirm.destination.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.poibase.model.RpcPoi

class DestinationGuideRecyclerAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        var HEAD_HOLDER_TYPE = 1
        var ITEM_HOLDER_TYPE = 2
        var HEAD_HOLDER_POSITION = 0 // head holder 的位置
    }

    /**
     * The head row is always counted, so a null head still gives one row, bound with null.
     */
    private var headData : RpcPoi? = null
    private var itemData : ArrayList<PoiAddress>? = null
    private var onItemClickListener : OnItemClickListener? = null

    /**
     * Nothing is notified here, so the visible rows change only after the caller notifies the
     * adapter.
     */
    fun setData(headData:RpcPoi? , recommendData :ArrayList<PoiAddress>?){
        this.headData = headData
        this.itemData = recommendData
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  if(ITEM_HOLDER_TYPE == viewType){
            DestinationItemViewHolder(parent)
        }else{
            DestinationHeadViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DestinationItemViewHolder){
            // The head occupies position 0, so adapter position 3 reads itemData[2].
            val clickedItem:PoiAddress? = itemData?.get(position -1)
            holder.bind(clickedItem)


            holder.setOnClickListener(View.OnClickListener {
                // The listener runs before the selection changes and receives the tapped address's
                // poi, or null.
                onItemClickListener?.onItemClick(clickedItem?.let { it1 -> it1.poi })

                if (itemData!=null && itemData!!.size > position -1){
                    // Clears any other selected address and marks the tapped one. A cleared row is
                    // redrawn only if it was selected; the tapped row is always redrawn at
                    // index+1.
                    for (index in 0 until itemData!!.size){
                        if (index != (position -1)){
                            if ((itemData!!.get(index).isSelected)){
                                itemData!![index].isSelected = false
                                notifyItemChanged(index +1)
                            }

                        }else{
                            itemData!![index].isSelected =true
                            notifyItemChanged(index +1)
                        }
                    }
                }
            })

        }else{
            (holder as DestinationHeadViewHolder).bind(headData)
        }
    }

    override fun getItemCount(): Int {
        // One extra row holds the head, so with no item list only the head shows.
        return if (itemData!=null){
            itemData!!.size + 1
        }else{
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEAD_HOLDER_TYPE else ITEM_HOLDER_TYPE
    }

    /**
     * Takes an itemData index, not an adapter position: index 1 redraws adapter row 2. A null list
     * or an index at or past the size changes nothing; a negative index clears every selection.
     */
    fun setSelectedByPosition(position: Int) {
        if (itemData ==null) return
        if (position >= itemData!!.size )return

        for (index in 0 until itemData!!.size){
            if (index !=position){
                if (itemData!!.get(index).isSelected){
                    itemData!![index].isSelected = false
                    notifyItemChanged(index +1)
                }
            }else{
                itemData!![index].isSelected =true
                notifyItemChanged(index +1)
            }
        }
    }

//    已有view时返回其测量高度，否则新建view测量得到
    fun calculateItemHeight(recyclerView: RecyclerView , type :Int):Int{
        var height:Int = 0
        if (type == HEAD_HOLDER_TYPE){
            // Uses the on-screen head row's height if it is laid out; otherwise the block below
            // measures a new view.
            var itemView =recyclerView.findViewHolderForAdapterPosition(HEAD_HOLDER_POSITION)?.itemView
            if (itemView!=null){
                height = itemView.measuredHeight
            }
            if (height == 0){
                itemView = this.onCreateViewHolder(recyclerView,HEAD_HOLDER_TYPE).itemView  //初次没算高度
                itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                height = itemView.measuredHeight


            }
        }else{
            // Item height always comes from a new view that has not been bound, measured with no
            // size limits, so the address text plays no part.
            val itemView = this.onCreateViewHolder(recyclerView,ITEM_HOLDER_TYPE).itemView
            itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height = itemView.measuredHeight

        }
 
        return height
    }

    interface OnItemClickListener{
        fun onItemClick(address: RpcPoi?)
    }
    fun setOnItemClickListener(listener :OnItemClickListener?){
        this.onItemClickListener = listener
    }

}

/*
 * Wraps a SearchConfirmBottomGuideLayout card, inflated from search_bottom_layout, and forwards
 * its events to a single OnDestinationBottomLayoutListener. The init block relays card state
 * changes, scroll offsets, item clicks and confirm button clicks to that listener. Each relay uses
 * a null-safe call, so events that arrive before a listener is set are dropped. Callers show the
 * card with setBottomCardAddress, which also re-enables the confirm button, and hide it with
 * clearCardView.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.SearchCardItem
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

/**
 * 目的地推荐引导关联布局
 *
 */
class SearchBottomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 引导确认卡片
     */
    private val mBottomGuideConfirmCard: SearchConfirmBottomGuideLayout

    /**
     * 点击监听器
     */
    private var mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener? = null

    private var mPoiSelectParam: PoiSelectParam<*, *>? = null

    /**
     * Read from the card on every access and not cached, so the value follows the card's current
     * state.
     */
    val guideBestViewCardHeight: Int
        get() = mBottomGuideConfirmCard.getGuideBestViewCardHeight()

    init {
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        // The cast assumes the view with this id is a SearchConfirmBottomGuideLayout; if it is
        // not, construction throws.
        mBottomGuideConfirmCard = findViewById<View>(R.id.search_guide_confirm_layout) as SearchConfirmBottomGuideLayout
        mBottomGuideConfirmCard.setBottomCardStateChangeListener(object : SearchConfirmBottomGuideLayout.OnBottomCardStateChangeListener{
            // The card's state changes are passed on unchanged, with the same old state, new state
            // and card height.
            override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
                mOnDestinationBottomLayoutListener?.onStateChanged(oldState, newState, cardHeight)
            }

            override fun onScrollOffset(offset: Float) {
                mOnDestinationBottomLayoutListener?.onScrollOffset(offset)
            }
        })
        // The confirm button is looked up inside the card, and its address is read at click time,
        // so the listener gets the address the card holds at that moment.
        mBottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination).setOnClickListener {
            mOnDestinationBottomLayoutListener?.onGuideConfirmClick(mBottomGuideConfirmCard.getConfirmAddress())
        }
        mBottomGuideConfirmCard
                .setItemClickListener(object : SearchCardItem.OnItemClickListener {

                    override fun onItemClick(poi: RpcPoi?) {
                        mOnDestinationBottomLayoutListener?.onGuideItemClick(poi)
                    }
                })
    }

    fun setPoiSelectParam(mPoiSelectParam: PoiSelectParam<*, *>?) {
        this.mPoiSelectParam = mPoiSelectParam
    }

    /**
     * Show confirm bottom cards
     * @param isDrag if is drag
     * @param commonAddressResult Address
     */
    fun setBottomCardAddress(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        // Both this container and the card are made visible, because clearCardView hides only the
        // card.
        this.visibility = View.VISIBLE
        mBottomGuideConfirmCard.visibility = View.VISIBLE
        mBottomGuideConfirmCard.setBottomCardAddress(commonAddressResult, isDrag)
        // Every new address re-enables the confirm button, so an earlier disable does not carry
        // over to the new card.
        setConfirmButtonClickableAndEnable(true)
    }

    /**
     * 更改引导确认卡片状态
     *
     * @param clickableAndEnable 是否可点击且可用
     */
    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        mBottomGuideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }

    /**
     * Hide the guide confirm card
     */
    fun clearCardView() {
        // Only the card becomes GONE, and this container keeps its current visibility.
        mBottomGuideConfirmCard.visibility = View.GONE
    }

    fun setOnDestinationBottomLayoutListener(mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener?) {
        this.mOnDestinationBottomLayoutListener = mOnDestinationBottomLayoutListener
    }

    fun getConfirmCardHeight(): Int {
        // Uses the laid-out bounds, so it is 0 before the first layout pass; for example, top 40
        // and bottom 360 give 320.
        return mBottomGuideConfirmCard.bottom - mBottomGuideConfirmCard.top
    }

    interface OnDestinationBottomLayoutListener  {

        fun onStateChanged(oldState:Int, newState: Int, cardHeight: Int)

        fun onScrollOffset(offset:Float)

        /**
         * listener for guide item click
         * @param poi Poi
         */
        fun onGuideItemClick(poi: RpcPoi?)

        /**
         * Click destination confirm button
         * @param poi Poi
         */
        fun onGuideConfirmClick(poi: RpcPoi?)
    }

}

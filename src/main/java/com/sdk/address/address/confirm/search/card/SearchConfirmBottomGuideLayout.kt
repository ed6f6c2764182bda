/*
 * Shows the confirm card as a list of a head and recommended points above a confirm view, fed by
 * setBottomCardAddress. Each call rebuilds the PoiAddress items unselected, hands them to the
 * adapter and derives the state from what is present. The state listener hears of state changes
 * with the card height getGuideBestViewCardHeight measures, and of every scroll's dy.
 * getConfirmAddress reads the selection held in the same PoiAddress objects the adapter got.
 */
package com.sdk.address.address.confirm.search.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.didi.sdk.map.language.LanguageManager
import com.sdk.address.R
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.address.util.AddressConstants
import com.sdk.poibase.model.RpcPoi

/**
 * The search-confirm guide card: the address the map settled on (head), the points recommended near it and the
 * confirm button. Its state is STATE_C without an address, STATE_B with the head only, STATE_A with recommendations.
 */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnBottomCardStateChangeListener {
        fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int)

        fun onScrollOffset(offset: Float)
    }

    private val adapter = SearchGuideRecyclerAdapter()
    private val recyclerView: RecyclerView
    private val confirmView: View
    private var head: RpcPoi? = null
    private var items = ArrayList<PoiAddress>()
    /**
     * Starts at STATE_C so the first address with a head reports a change.
     */
    private var state = AddressConstants.STATE_C
    private var stateListener: OnBottomCardStateChangeListener? = null
    private var itemClickListener: SearchCardItem.OnItemClickListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.search_confirm_bottom_guide_layout, this)
        recyclerView = findViewById(R.id.search_guide_card_list)
        confirmView = findViewById(R.id.confirm_guide_destination)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : SearchGuideRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(address: RpcPoi?) {
                itemClickListener?.onItemClick(address)
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll event's dy goes on as is, not a running total.
                stateListener?.onScrollOffset(dy.toFloat())
            }
        })
    }

    /** The height that shows the head, up to two recommended points and the confirm button. */
    fun getGuideBestViewCardHeight(): Int {
        // No head means no card, so height 0.
        if (head == null) return 0
        // Measured with unspecified sizes to get the button's natural height.
        confirmView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Example: 3 items of 60 px, a head of 80 px and a 50 px button give 80 + 2 × 60 + 50 =
        // 250 px; with no items it is 130 px.
        val itemsHeight = if (items.isEmpty()) 0 else minOf(items.size, 2) * adapter.calculateItemHeight(recyclerView, SearchGuideRecyclerAdapter.ITEM_HOLDER_TYPE)
        return adapter.calculateItemHeight(recyclerView, SearchGuideRecyclerAdapter.HEAD_HOLDER_TYPE) + itemsHeight + confirmView.measuredHeight
    }

    fun setBottomCardStateChangeListener(listener: OnBottomCardStateChangeListener?) {
        stateListener = listener
    }

    /** The selected recommended point, else the head. */
    fun getConfirmAddress(): RpcPoi? = items.firstOrNull { it.isSelected }?.poi ?: head

    fun setItemClickListener(listener: SearchCardItem.OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setBottomCardAddress(result: CommonAddressResult?, isDrag: Boolean) {
        head = result?.address
        // Every call makes new unselected items, so a previous selection is lost; a null result
        // gives none.
        items = ArrayList(result?.recommendDestinations.orEmpty().map { PoiAddress(it) })
        adapter.setData(head, items, isDrag, LanguageManager.getInstance().language)
        adapter.notifyDataSetChanged()
        val newState = if (head == null) AddressConstants.STATE_C else if (items.isEmpty()) AddressConstants.STATE_B else AddressConstants.STATE_A
        // The listener hears only of a state change, so new addresses in the same state report no
        // new height.
        if (newState != state) {
            val oldState = state
            state = newState
            stateListener?.onStateChanged(oldState, newState, getGuideBestViewCardHeight())
        }
    }

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        // Clickable and enabled always change together.
        confirmView.isClickable = clickableAndEnable
        confirmView.isEnabled = clickableAndEnable
    }
}

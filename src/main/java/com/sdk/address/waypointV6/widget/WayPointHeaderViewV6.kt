/*
 * Builds the header from a PoiSelectParam: one input row, or
 * WayPointConstantV6.ADDRESS_EDIT_VIEW_COUNT rows for waypoints, stacked over a shared ListView
 * and an optional map entrance. The list shows either cities or addresses, never both, because
 * each show method empties the other list. A click on a city fills the row in focus; a click on an
 * address goes to onAddressSelectedListener. setSearchParam must run before any click, since
 * currentFocusCityAddressItem and searchParam are lateinit and set there.
 */
package com.sdk.address.waypointV6.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.util.AddressConstants
import com.sdk.address.waypointV6.WayPointConstantV6
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity

/**
 * The search header of the POI pages: a city/address row (two for waypoints, with the add-tips bubble) over the
 * list of the cities or addresses found, and the map-select entrance. What is typed goes to [searchCallback];
 * a chosen address to [onAddressSelectedListener], a chosen city to the row in focus.
 */
class WayPointHeaderViewV6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface SearchCallback {
        fun searchCity(addressType: Int, text: String)

        fun search(addressType: Int, param: PoiSelectParam<*, *>, text: String)

        fun refresh()
    }

    var searchCallback: SearchCallback? = null
    var onAddressSelectedListener: OnAddressSelectedListener? = null
    lateinit var searchParam: PoiSelectParam<*, *>
    /**
     * The first row at setup, then the row whose city or address field last gained focus.
     */
    lateinit var currentFocusCityAddressItem: WayPointCityAndAddressContainerV6
    /**
     * The rows in the order they were created, which is also their order in the column.
     */
    val items = ArrayList<WayPointCityAndAddressContainerV6>()
    val listView = ListView(context)
    private val mapEntrance = TextView(context).apply { setText(R.string.way_point_map_select) }
    var addTipsView: WayPointAddTipsViewV6? = null
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * One listener object serves every row; each callback tells it which row fired.
     */
    private val itemListener = HeaderCityAndAddressListener(this)
    /**
     * The click handler uses a non-empty cities list to decide that a click means a city, so this
     * list must be empty whenever addresses are shown.
     */
    private val cities = ArrayList<RpcCity>()
    private val addresses = ArrayList<RpcPoi>()
    /**
     * Set with each showAddresses call and passed with each address the user picks from that list.
     */
    private var addressesAreRec = false

    init {
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        listView.setOnItemClickListener { _, _, position, _ ->
            if (cities.isNotEmpty()) {
                // position indexes the list currently shown, which is the one behind the adapter
                // set by the last show call.
                currentFocusCityAddressItem.setCity(cities[position])
            } else {
                onAddressSelectedListener?.onAddressSelected(addresses[position], addressesAreRec)
            }
        }
        mapEntrance.setOnClickListener { onAddressSelectedListener?.onMapSelectEntranceClick(AddressConstants.SUG_BOTTOM_MAP_CHOOSE_TYPE) }
    }

    /** The rows for the page's param; the map-select entrance only for pages with the map. */
    fun setSearchParam(param: PoiSelectParam<*, *>, withMap: Boolean) {
        searchParam = param
        // Type 5 (WAY_POINT) gets several rows; every other type gets one.
        val rows = if (param.addressType == WAY_POINT) WayPointConstantV6.ADDRESS_EDIT_VIEW_COUNT else 1
        repeat(rows) {
            val item = WayPointCityAndAddressContainerV6(context, param.addressType, itemListener)
            item.searchTargetAddress = param.searchTargetAddress
            // The watcher is already attached and settingCity is false, so this fires
            // onCityEditChanged for each row during setup. A null target leaves the field empty.
            item.cityEdit.setText(param.searchTargetAddress?.city_name)
            item.refreshDeleteView()
            for (edit in listOf(item.cityEdit, item.addressEdit)) {
                // Both fields of a row set the focus, so a city picked from the list goes to the
                // row the user touched last.
                edit.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) currentFocusCityAddressItem = item }
            }
            items += item
            column.addView(item)
        }
        // Call this method once per header: listView can have only one parent, so a second call
        // would throw when adding it again.
        currentFocusCityAddressItem = items[0]
        // Height 0 with weight 1 lets the list take the height the rows leave.
        column.addView(listView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        if (withMap) column.addView(mapEntrance)
        if (param.addressType == WAY_POINT) {
            // The tips bubble is added to the RelativeLayout on top of the column. Closing it
            // removes it from the layout, but addTipsView still refers to it.
            addTipsView = WayPointAddTipsViewV6(context).also { tips ->
                addView(tips)
                tips.closeView.setOnClickListener { removeView(tips) }
            }
        }
    }

    fun showCities(found: List<RpcCity>) {
        addresses.clear()
        cities.clear()
        cities += found
        // A new adapter is built on each call, showing the city names in list order.
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, cities.map { it.name })
    }

    /** Search results, or the records and recommendations (isRec) shown before the driver types. */
    fun showAddresses(found: List<RpcPoi>, isRec: Boolean) {
        cities.clear()
        addresses.clear()
        addresses += found
        addressesAreRec = isRec
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, addresses.map { it.base_info?.displayname })
    }

    /** The rows' clear buttons follow what is typed. */
    fun refreshSearch() = items.forEach { it.refreshDeleteView() }

    /**
     * Also clears the addresses, since showCities empties them.
     */
    fun clearCityList() = showCities(emptyList())

    /**
     * Also clears the cities and resets the recommendation flag to false.
     */
    fun clearAddressList() = showAddresses(emptyList(), false)

    companion object {
        // Compared with PoiSelectParam.addressType, whose documentation lists 5 as waypoint.
        const val WAY_POINT = 5
    }
}

/*
 * Forwards city and address text edits from a waypoint item to the header view's search callback,
 * and resets the header's lists when an item is deleted. Address edits first copy the focused
 * item's target address into the shared searchParam, so the search call sees it.
 */
package com.sdk.address.waypointV6.widget

import android.text.Editable
import com.sdk.address.waypointV6.listener.CityAndAddressItemListener

class HeaderCityAndAddressListener internal constructor(private val headerView: WayPointHeaderViewV6) :
    CityAndAddressItemListener {
    /**
     * 城市文本输入
     */
    override fun onCityEditChanged(
        text: Editable?,
        cityAndAddressItem: WayPointCityAndAddressContainerV6
    ) {
        // A missing callback makes a city edit a no-op; null text is sent as an empty string.
        if (headerView.searchCallback != null) {
            headerView.searchCallback!!.searchCity(
                cityAndAddressItem.addressItem.addressType,
                text?.toString() ?: ""
            )
        }
    }

    /**
     * 地址文本输入
     */
    override fun onAddressEditChanged(
        text: Editable?,
        cityAndAddressItem: WayPointCityAndAddressContainerV6
    ) {
        // Only a non-null target overwrites searchParam; city_id is read after the assignment, so
        // it always matches the new target.
        if (headerView.currentFocusCityAddressItem.searchTargetAddress != null) {
            headerView.searchParam.searchTargetAddress = headerView.currentFocusCityAddressItem.searchTargetAddress
            headerView.searchParam.city_id = headerView.searchParam.searchTargetAddress.city_id
        }
        if (headerView.searchCallback != null) {
            headerView.searchCallback!!.search(
                cityAndAddressItem.addressItem.addressType,
                headerView.searchParam,
                text?.toString() ?: ""
            )
        }
        // Runs after the search call, even when no callback is set.
        headerView.refreshSearch()
    }

    override fun onDeleteAddressItem(wayPointCityAndAddressContainerV6: WayPointCityAndAddressContainerV6) {
        headerView.clearCityList()
        headerView.clearAddressList()
        headerView.searchCallback?.refresh()
    }

}

/*
 * Callbacks an input row of the waypoint header fires: its city text changed, its address text
 * changed, or its clear button was tapped. Each one passes the row itself.
 */
package com.sdk.address.waypointV6.listener

import android.text.Editable
import com.sdk.address.waypointV6.widget.WayPointCityAndAddressContainerV6

/**
 * What a city/address input row of the waypoint header reports.
 */
interface CityAndAddressItemListener {
    fun onCityEditChanged(text: Editable?, cityAndAddressItem: WayPointCityAndAddressContainerV6)

    fun onAddressEditChanged(text: Editable?, cityAndAddressItem: WayPointCityAndAddressContainerV6)

    fun onDeleteAddressItem(wayPointCityAndAddressContainerV6: WayPointCityAndAddressContainerV6)
}

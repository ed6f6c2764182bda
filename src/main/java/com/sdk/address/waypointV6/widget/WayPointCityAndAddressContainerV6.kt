/*
 * Builds a horizontal row of a city field (weight 1), an address field (weight 2) and a clear
 * button. Every text change is forwarded to the listener together with the row. setCity stores the
 * chosen city as the row's search target and writes its name into the city field without reporting
 * that as typing. The clear button's visibility is recomputed only when refreshDeleteView is
 * called.
 */
package com.sdk.address.waypointV6.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.waypointV6.listener.CityAndAddressItemListener
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity

/**
 * One input row of the waypoint header: its city, its address and a button that clears it. [searchTargetAddress]
 * is where its address is searched (its city).
 */
class WayPointCityAndAddressContainerV6(context: Context, addressType: Int, private val listener: CityAndAddressItemListener) :
    LinearLayout(context) {

    class AddressItem(val addressType: Int)

    /**
     * Wraps the address type given at construction.
     */
    val addressItem = AddressItem(addressType)
    /**
     * Set by the header from the page's param, and replaced by setCity.
     */
    var searchTargetAddress: RpcPoiBaseInfo? = null
    val cityEdit = EditText(context).apply { setHint(R.string.way_point_city_hint) }
    val addressEdit = EditText(context).apply { setHint(R.string.way_point_address_hint) }
    val deleteView = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
    /**
     * True only while setCity writes the city text, so the city watcher stays silent for that
     * change.
     */
    private var settingCity = false

    init {
        addView(cityEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(addressEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f))
        addView(deleteView)
        // setText fires afterTextChanged synchronously. Without the flag, a chosen city would
        // reach onCityEditChanged as if it had been typed.
        cityEdit.addTextChangedListener(watcher { if (!settingCity) listener.onCityEditChanged(it, this) })
        addressEdit.addTextChangedListener(watcher { listener.onAddressEditChanged(it, this) })
        deleteView.setOnClickListener {
            // Clearing the text also fires the address watcher, so onAddressEditChanged gets the
            // empty text before onDeleteAddressItem runs.
            addressEdit.text = null
            listener.onDeleteAddressItem(this)
        }
    }

    /** The chosen city: the row searches there. */
    fun setCity(city: RpcCity) {
        // The new target holds only the city id and name; its other fields keep their defaults
        // (null or 0).
        searchTargetAddress = RpcPoiBaseInfo().apply {
            city_id = city.cityId
            city_name = city.name
        }
        settingCity = true
        cityEdit.setText(city.name)
        settingCity = false
        // After a city is chosen, focus moves to the address field for the next input.
        addressEdit.requestFocus()
    }

    fun refreshDeleteView() {
        // Shows the clear button only while the address has text. It is not tied to the watcher,
        // so callers must call this after changes.
        deleteView.visibility = if (addressEdit.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Adapts a lambda to TextWatcher; only afterTextChanged is forwarded.
     */
    private fun watcher(changed: (Editable?) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = changed(s)
    }
}

/*
 * Shows the address server's cities, loaded through AddressApiImpl.loadCityList with the product
 * id and the history and all-city flags of the page's CityParam, under a title naming the current
 * city when PageStateManager holds a POI state for this page id. A tap passes the city to the city
 * listener registered under the same page id, then returns it as the RESULT_OK extra and finishes.
 * When the page is opened from the POI page with that page's id, the param is a PoiSelectParam, so
 * defaults are used and onDestroy leaves that page alone.
 */
package com.sdk.address

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.sdk.address.city.CityParam
import com.sdk.poibase.ResultCallback
import com.sdk.poibase.model.city.RpcCity
import java.io.IOException

/**
 * The city select page: the address server's cities; the chosen one is the page's result and goes to the city
 * listener of the address page that opened it.
 */
class CitySelectActivity : FragmentActivity() {

    lateinit var titleView: TextView
    lateinit var listView: ListView
    private var pageId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme goes on before super.onCreate so the views below are built with it; 0 means
        // the caller gave no theme.
        intent.getIntExtra(AddressApiImpl.EXTRA_THEME, 0).let { if (it != 0) setTheme(it) }
        super.onCreate(savedInstanceState)
        pageId = intent.getIntExtra(AddressApiImpl.EXTRA_PAGE_ID, 0)
        // Any page id without a CityParam, such as one opened from the POI page, falls back to a
        // default CityParam.
        val param = AddressApiImpl.pageParam(pageId) as? CityParam ?: CityParam()
        // A null city name gives the plain title instead of the current-city one.
        val current = PageStateManager.getInstance().getPoiState(pageId)?.cityName
        titleView = TextView(this).apply {
            text = if (current == null) getString(R.string.city_select_title) else getString(R.string.city_select_current, current)
        }
        listView = ListView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(listView)
        })
        AddressApiImpl().loadCityList(this, param.productId, param.showHistory, param.showAllCity, object : ResultCallback<ArrayList<RpcCity>> {
            override fun onSuccess(result: ArrayList<RpcCity>?) {
                // A null answer shows an empty list.
                val cities = result.orEmpty()
                listView.adapter = ArrayAdapter(this@CitySelectActivity, android.R.layout.simple_list_item_1, cities.map { it.name })
                // The adapter's labels are mapped from cities in order, so a row's position
                // indexes the same city.
                listView.setOnItemClickListener { _, _, position, _ -> choose(cities[position]) }
            }

            override fun onFailure(e: IOException?) {
                // On failure the list stays empty and the page stays open for Back.
                Toast.makeText(this@CitySelectActivity, R.string.poi_one_address_error_message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onDestroy() {
        // Only a finishing page whose id holds a CityParam ends it; a page id borrowed from the
        // POI page is ended by that page itself.
        if (isFinishing && AddressApiImpl.pageParam(pageId) is CityParam) AddressApiImpl.endPage(pageId)
        super.onDestroy()
    }

    private fun choose(city: RpcCity) {
        // The listener runs before the result is set, so the opening page's state is updated even
        // when the caller reads no result.
        PageStateManager.getInstance().getCityListener(pageId)?.onCitySelected(city)
        setResult(RESULT_OK, Intent().putExtra(AddressApiImpl.EXTRA_RESULT, city))
        finish()
    }
}

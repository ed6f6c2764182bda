/*
 * Lets the driver search for and pick a POI. Before typing, the page shows the intent's JSON
 * recommendations, the cached ones for the caller id, or the presenter's search records. Typed
 * text goes to the server's text search, typed city text filters a city list fetched once. A
 * picked POI is saved as a record unless the page is for common addresses. It is then returned at
 * once or, in MODE_MAP, first shown on the bottom guide card with server recommendations around
 * it, where a departure also starts a countdown. The page id ties it to AddressApiImpl's page
 * param and to PageStateManager, through which CitySelectActivity reads the current city and
 * reports a new one.
 */
package com.sdk.address

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.google.gson.Gson
import com.sdk.address.address.confirm.departure.CountDownTimerListener
import com.sdk.address.address.confirm.departure.DepartureCountDownTimer
import com.sdk.address.address.confirm.search.hundredfiftyiqgnle.SearchConfirmTrack
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView
import com.sdk.address.address.model.AddressRpcService
import com.sdk.address.address.presenter.RecordListPresenter
import com.sdk.address.address.presenter.SearchRecordPresenter
import com.sdk.address.address.view.RecordView
import com.sdk.address.util.NetErrorUtil
import com.sdk.address.waypointV6.widget.OnAddressSelectedListener
import com.sdk.address.waypointV6.widget.WayPointHeaderViewV6
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiState
import com.sdk.poibase.ResultCallback
import com.sdk.poibase.RpcCallback
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.recsug.RpcRecSug
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * The POI search and select page: the host's recommendations or the search records before the driver types, the
 * search results after, the cities while a city is typed; the chosen POI is the page's result. With the map, the
 * chosen POI (or the map's place) is confirmed on the guide card first, a departure by itself after a countdown.
 */
class PoiSelectActivity : FragmentActivity(), RecordView, WayPointHeaderViewV6.SearchCallback, OnAddressSelectedListener {

    lateinit var header: WayPointHeaderViewV6
    lateinit var recordSwitch: SearchRecordSwitchView
    lateinit var bottomLayout: SearchBottomLayout
    lateinit var cityView: TextView
    private lateinit var confirmButton: TextView
    private lateinit var param: PoiSelectParam<*, *>
    private lateinit var presenter: SearchRecordPresenter
    private val service by lazy { AddressRpcService.create(this) }
    private val poiState = PoiState()
    private val countDown = DepartureCountDownTimer()
    private var pageId = 0
    private var progress: ProgressDialog? = null
    /**
     * Fetched on the first city search, then filtered locally for every later keystroke.
     */
    private var cities: List<RpcCity>? = null
    /**
     * Taken from the last text search answer that was shown; sent with the confirm card's
     * tracking.
     */
    private var searchId: String? = null
    /**
     * The POI the confirm card was opened for; tracked as the original point when another one is
     * confirmed.
     */
    private var confirmHead: RpcPoi? = null
    private var confirmByDrag = false
    /**
     * Stays 0 until a confirm card is shown; onDestroy tracks the time on the card only after
     * that.
     */
    private var confirmShownAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(AddressApiImpl.EXTRA_THEME, 0).let { if (it != 0) setTheme(it) }
        super.onCreate(savedInstanceState)
        pageId = intent.getIntExtra(AddressApiImpl.EXTRA_PAGE_ID, 0)
        // Without a PoiSelectParam for this page id the page finishes at once and param stays
        // uninitialised, which onDestroy checks.
        param = AddressApiImpl.pageParam(pageId) as? PoiSelectParam<*, *> ?: return finish()
        val mode = intent.getIntExtra(EXTRA_MODE, MODE_SEARCH)
        // MODE_SELECT gets SearchRecordPresenter itself, any other mode RecordListPresenter, which
        // the declared type requires to be a SearchRecordPresenter.
        presenter = if (mode == MODE_SELECT) SearchRecordPresenter(this, this) else RecordListPresenter(this, this)
        val back = ImageView(this).apply {
            setImageResource(android.R.drawable.ic_menu_revert)
            setOnClickListener { finish() }
        }
        // An addressType outside the titles array leaves the title empty rather than throwing.
        val title = TextView(this).apply { text = resources.getStringArray(R.array.poi_select_titles).getOrNull(param.addressType) }
        cityView = TextView(this).apply { setOnClickListener { openCitySelect() } }
        recordSwitch = SearchRecordSwitchView(this).apply { visibility = View.GONE }
        // Each driver tap on the switch goes to the presenter with the new checked state.
        recordSwitch.onSwitchListener = { presenter.switchBatch(param, it, recordSwitch) }
        header = WayPointHeaderViewV6(this).apply { setSearchParam(param, mode == MODE_MAP) }
        bottomLayout = SearchBottomLayout(this).apply { visibility = View.GONE }
        confirmButton = bottomLayout.findViewById(R.id.confirm_guide_destination)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(back)
                addView(title, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
                addView(cityView)
            })
            addView(recordSwitch)
            addView(header, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(bottomLayout)
        }
        setContentView(root)
        header.searchCallback = this
        header.onAddressSelectedListener = this
        bottomLayout.setPoiSelectParam(param)
        bottomLayout.setOnDestinationBottomLayoutListener(confirmListener)
        countDown.setMCountDownTimerListener(countDownListener)
        // The city id comes from the search target address first, else from the param; the name
        // only from the target address, so the city view can start empty.
        poiState.cityId = param.searchTargetAddress?.city_id ?: param.city_id
        poiState.cityName = param.searchTargetAddress?.city_name
        cityView.text = poiState.cityName
        // Registers this page's views, POI state and city listener under the page id;
        // CitySelectActivity, opened with the same id, reads poiState for its title and calls the
        // listener.
        PageStateManager.getInstance().run {
            setId(pageId)
            setBackView(back)
            setTitleView(title)
            setPoiState(poiState)
            setCityListener(CityListener { onCitySelected(it) })
            setRootView(WeakReference(root))
        }
        if (mode == MODE_SELECT) header.currentFocusCityAddressItem.addressEdit.requestFocus()
        // The intent's JSON wins over the cache, which is keyed by the caller id, or "" when it is
        // null.
        val recommend = intent.getStringExtra(AddressApiImpl.EXTRA_RECOMMEND)?.let { Gson().fromJson(it, RpcRecSug::class.java) }
            ?: AddressApiImpl.poiCache[param.callerId ?: ""]
        // Recommendations are shown only when they carry a POI list; otherwise the search records
        // are loaded.
        if (recommend?.rec_poi_list != null) header.showAddresses(recommend.rec_poi_list, true) else presenter.loadRecords(param)
    }

    override fun onDestroy() {
        // param is uninitialised when onCreate finished early, so countdown, tracking and state
        // clearing are skipped then.
        if (::param.isInitialized) {
            countDown.stop()
            if (confirmShownAt > 0) SearchConfirmTrack.trackMapPageExit(param, System.currentTimeMillis() - confirmShownAt)
            PageStateManager.getInstance().clear(pageId)
        }
        // The page is ended on finishing even when onCreate returned early.
        if (isFinishing) AddressApiImpl.endPage(pageId)
        super.onDestroy()
    }

    override fun showRecords(records: List<RpcPoi>, switchOpen: Boolean) {
        // Common-address pages (EXTRA_COMMON) never show the record switch.
        recordSwitch.visibility = if (intent.getBooleanExtra(EXTRA_COMMON, false)) View.GONE else View.VISIBLE
        recordSwitch.setSwitchBtn(switchOpen)
        header.showAddresses(records, true)
    }

    override fun showProgressDialog(cancelable: Boolean) {
        // The dialog is kept so dismissProgressDialog can close the same one.
        progress = ProgressDialog.show(this, null, getString(R.string.address_loading), false, cancelable)
    }

    override fun dismissProgressDialog() {
        progress?.dismiss()
        progress = null
    }

    override fun searchCity(addressType: Int, text: String) {
        // Once the cities are known, each call only filters them by names containing the typed
        // text.
        cities?.let { known -> return header.showCities(known.filter { it.name?.contains(text) == true }) }
        // Product id 0, no history and all cities: the full list that later searches filter.
        AddressApiImpl().loadCityList(this, 0, false, true, object : ResultCallback<ArrayList<RpcCity>> {
            override fun onSuccess(result: ArrayList<RpcCity>?) {
                cities = result.orEmpty()
                // Re-runs with what the city field holds now rather than the text that started the
                // load, so the filter matches the latest keystroke.
                searchCity(addressType, header.currentFocusCityAddressItem.cityEdit.text.toString())
            }

            override fun onFailure(e: IOException?) = showError(e)
        })
    }

    override fun search(addressType: Int, param: PoiSelectParam<*, *>, text: String) {
        // Clearing the address field goes back to the records.
        if (text.isBlank()) return refresh()
        val params = AddressRpcService.params(this, param)
        params["query"] = text
        params["sales_field_type"] = intent.getStringExtra(EXTRA_SALES_FIELD_TYPE)
        params["drop_info"] = intent.getStringExtra(EXTRA_DROP_INFO)
        service.textSearch(params, object : RpcCallback<RpcRecSug> {
            override fun onSuccess(result: RpcRecSug?) {
                // An error answer, or one whose query no longer equals the address field, is
                // dropped, so a slow answer to "ab" cannot replace the results for "abc".
                if (result == null || result.errno != 0 || text != header.currentFocusCityAddressItem.addressEdit.text.toString()) return
                searchId = result.search_id
                header.showAddresses(result.rec_poi_list.orEmpty(), false)
            }

            override fun onFailure(e: IOException?) = showError(e)
        })
    }

    override fun refresh() = presenter.loadRecords(param)

    override fun onAddressSelected(address: RpcPoi?, isRec: Boolean) {
        address ?: return
        // Records are saved only outside common-address pages, matching the hidden switch there.
        if (!intent.getBooleanExtra(EXTRA_COMMON, false)) presenter.savePoi(param, address)
        // MODE_MAP confirms on the guide card first; the other modes return the POI at once.
        if (intent.getIntExtra(EXTRA_MODE, MODE_SEARCH) == MODE_MAP) showConfirm(address, false) else finishWith(address)
    }

    /** The map stands still on the place searched around: it is confirmed as the map's pick. */
    override fun onMapSelectEntranceClick(entranceType: String) {
        // Without a target address in the focused item there is nothing to confirm.
        val place = header.currentFocusCityAddressItem.searchTargetAddress ?: return
        showConfirm(RpcPoi().apply { base_info = place }, true)
    }

    /**
     * Asks for recommendations around the POI, replacing the lat and lng that params took from the
     * search target; the card is shown on any answer, with an empty list on an error or a failure.
     */
    private fun showConfirm(poi: RpcPoi, isDrag: Boolean) {
        val params = AddressRpcService.params(this, param)
        params["lat"] = poi.base_info?.lat
        params["lng"] = poi.base_info?.lng
        service.recommend(params, object : RpcCallback<RpcRecSug> {
            override fun onSuccess(result: RpcRecSug?) = confirm(poi, isDrag, result?.takeIf { it.errno == 0 }?.rec_poi_list.orEmpty())

            override fun onFailure(e: IOException?) = confirm(poi, isDrag, emptyList())
        })
    }

    /**
     * The header and switch are hidden so the card stands alone; the card shows when it opened,
     * which onDestroy uses for the exit tracking.
     */
    private fun confirm(poi: RpcPoi, isDrag: Boolean, recommends: List<RpcPoi>) {
        confirmHead = poi
        confirmByDrag = isDrag
        header.visibility = View.GONE
        recordSwitch.visibility = View.GONE
        bottomLayout.setBottomCardAddress(isDrag, CommonAddressResult(poi, recommends))
        confirmShownAt = System.currentTimeMillis()
        SearchConfirmTrack.trackMapPageEnter(param)
        // Only the departure address type starts the countdown that confirms by itself.
        if (param.addressType == DEPARTURE) countDown.start(getString(R.string.search_confirm_count_down))
    }

    private val confirmListener = object : SearchBottomLayout.OnDestinationBottomLayoutListener {
        override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {}

        override fun onScrollOffset(offset: Float) {}

        override fun onGuideItemClick(poi: RpcPoi?) {
            // A tap on a guide item stops the countdown, so the timer cannot confirm for the
            // driver after they have chosen.
            countDown.stop()
            SearchConfirmTrack.trackPoiClick(param, pointType(), 1, poi?.base_info?.poi_id, poi?.base_info?.displayname,
                header.currentFocusCityAddressItem.addressEdit.text.toString(), searchId)
        }

        override fun onGuideConfirmClick(poi: RpcPoi?) {
            // A null POI confirms nothing and keeps the page open.
            poi ?: return
            // Tracks the card's original POI beside the confirmed one, with the search id of the
            // last text search.
            SearchConfirmTrack.trackDropoffConfirm(param, pointType(), confirmHead?.base_info?.poi_id, confirmHead?.base_info?.displayname,
                poi.base_info?.poi_id ?: "", poi.base_info?.displayname ?: "", searchId)
            finishWith(poi)
        }
    }

    private val countDownListener = object : CountDownTimerListener {
        override fun onCountDownFinish() {
            // The countdown's end taps the confirm button as the driver would.
            confirmButton.performClick()
        }

        override fun resetButtonText(text: String) {
            confirmButton.text = text
        }

        override fun onCountDownStop() {
            // A stopped countdown puts the plain confirm label back.
            confirmButton.setText(R.string.search_confirm_button)
        }
    }

    /**
     * A card opened from the map's place counts as a drag, one opened from a picked POI as a
     * point.
     */
    private fun pointType() = if (confirmByDrag) SearchConfirmTrack.DROPOFF_MAP_PAGE_TYPE_DRAG else SearchConfirmTrack.DROPOFF_MAP_PAGE_TYPE_POINT

    /**
     * Updates the focused item's city, the shared poiState that CitySelectActivity reads, and the
     * city label together.
     */
    private fun onCitySelected(city: RpcCity) {
        header.currentFocusCityAddressItem.setCity(city)
        poiState.cityId = city.cityId
        poiState.cityName = city.name
        cityView.text = city.name
    }

    /**
     * Only the page id is passed and no result is read back; the choice returns through the city
     * listener registered in onCreate.
     */
    private fun openCitySelect() = startActivity(Intent(this, CitySelectActivity::class.java).putExtra(AddressApiImpl.EXTRA_PAGE_ID, pageId))

    private fun showError(e: IOException?) {
        // Network errors get their own message, every other failure the general one.
        val message = if (NetErrorUtil.isNetworkError(e)) R.string.poi_one_address_error_net else R.string.poi_one_address_error_message
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun finishWith(poi: RpcPoi) {
        setResult(RESULT_OK, Intent().putExtra(AddressApiImpl.EXTRA_RESULT, poi))
        finish()
    }

    companion object {
        const val EXTRA_MODE = "poi_page_mode"
        const val EXTRA_COMMON = "poi_page_common"
        const val EXTRA_SALES_FIELD_TYPE = "poi_page_sales_field_type"
        const val EXTRA_DROP_INFO = "poi_page_drop_info"
        const val MODE_SEARCH = 0
        const val MODE_SELECT = 1
        const val MODE_MAP = 2
        private const val DEPARTURE = 1
    }
}

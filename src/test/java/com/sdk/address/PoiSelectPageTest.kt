/*
 * Tests PoiSelectActivity, the POI search page that the address API opens in several modes,
 * against StubServer answers. The tests cover the search-history switch, text search followed by
 * the guide card with its countdown, and waypoint rows that search their own city. They also cover
 * the city page reporting back, and the order in which preloaded, given and recorded POIs fill the
 * list. Pages are built from the host's started intent through opened, and are closed after each
 * test along with the "caller" POI cache.
 */
package com.sdk.address

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.address.AddressInitHelper
import com.peltelin.driver.idleUntil
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PoiSelectPageTest {

    private val app = RuntimeEnvironment.getApplication()
    private val answers = Answers()
    private val api = AddressInitHelper.addressApi

    @After
    fun tearDown() {
        answers.server.stop()
        // "caller" is the callerId from poiParam. Clearing it keeps a preload from filling the
        // next test's list.
        api.clearPoiCache("caller")
        closePages()
    }

    /**
     * The tests compare these items directly with lists of names.
     */
    private fun PoiSelectActivity.shown() = header.listView.shown()

    /**
     * Clicks the row at the given position with a null view and id 0.
     */
    private fun PoiSelectActivity.pick(position: Int) =
        header.listView.performItemClick(null, position, 0)

    /**
     * Null when the page has set no result.
     */
    private fun PoiSelectActivity.result() = shadowOf(this).resultIntent?.getSerializableExtra(AddressApiImpl.EXTRA_RESULT)

    @Test
    fun searchHistorySwitchIsPutBackWhenRefusedAndAppliedWhenTaken() {
        // record_switch 1 means the history starts on, and the switch endpoint refuses with errno
        // 1.
        answers["poiservice/record/list"] = pois("Home", "Gym", extra = """"record_switch":1,""")
        answers["poiservice/record/switch"] = """{"errno":1}"""
        val list = host().let { api.startPoiSearch(it, poiParam(), 1); opened(it, PoiSelectActivity::class.java) }
        idleUntil { list.shown() == listOf("Home", "Gym") }
        // Turning the history off is refused, so the failure toast appears and the switch stays
        // checked.
        list.recordSwitch.switchBtn.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.search_record_batch_close_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(list.recordSwitch.switchBtn.isChecked)

        // The switch is now accepted: turning it off empties the list, and turning it on brings
        // both records back with the success toast.
        answers["poiservice/record/switch"] = """{"errno":0}"""
        val search = host().let { api.startPoiSearchAndSelect(it, poiParam(), 1, false); opened(it, PoiSelectActivity::class.java) }
        idleUntil { search.shown().size == 2 }
        search.recordSwitch.switchBtn.performClick()
        idleUntil { search.shown().isEmpty() }
        assertFalse(search.recordSwitch.switchBtn.isChecked)
        search.recordSwitch.switchBtn.performClick()
        idleUntil { search.shown().size == 2 }
        assertEquals(app.getString(R.string.search_record_batch_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDepartureFoundBySearchIsConfirmedOnTheGuideCardOrByItselfAfterTheCountdown() {
        // The record list is empty, so only the search results fill the list.
        answers["poiservice/record/list"] = pois(extra = """"record_switch":1,""")
        answers["poiservice/textsearch"] = pois("Airport", "Air base", extra = """"search_id":"s1",""")
        answers["poiservice/recommend"] = pois("Gate 1", "Gate 2")
        // Opens the map search for type 1, types "Air", picks the first result and waits for the
        // guide card.
        fun confirmPage(): PoiSelectActivity {
            val host = host()
            api.startPoiSearchWithMap(host, poiParam(type = 1), 1)
            return opened(host, PoiSelectActivity::class.java).apply {
                header.currentFocusCityAddressItem.addressEdit.setText("Air")
                idleUntil { shown() == listOf("Airport", "Air base") }
                pick(0)
                idleUntil { bottomLayout.visibility == View.VISIBLE }
            }
        }
        val page = confirmPage()
        val confirm = page.bottomLayout.findViewById<TextView>(R.id.confirm_guide_destination)
        // Right after the pick, the button shows the countdown text.
        assertEquals(app.getString(R.string.search_confirm_count_down), confirm.text)
        val card = page.bottomLayout.findViewById<RecyclerView>(R.id.search_guide_card_list)
        // Clicking the card row at adapter position 2 chooses Gate 2, as the result shows, and the
        // button changes to the confirm text.
        idleUntil { card.findViewHolderForAdapterPosition(2) != null }
        card.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(app.getString(R.string.search_confirm_button), confirm.text)
        // The record update is sent after the pick, so it is awaited before confirming.
        idleUntil { answers.server.received("/poiservice/record/update") != null }
        confirm.performClick()
        assertEquals("Gate 2", (page.result() as RpcPoi).base_info.displayname)
        // The recorded POI is the searched Airport, not the gate chosen on the card.
        assertTrue(answers.server.received("/poiservice/record/update").contains("Airport"))
        // Compares the last three Omega event names, taken before the first space: page enter, POI
        // click and drop-off confirm.
        assertEquals(listOf("map_wyc_select_dropoff_map_page_en", "map_wyc_select_dropoff_map_page_poi_ck",
            "map_wyc_select_dropoff_map_page_dropoff_confirm_ck"), OmegaSDK.getEvents().takeLast(3).map { it.substringBefore(' ') })
        assertTrue(OmegaSDK.getEvents().last().contains("dropoff_name=Gate 2"))
        assertTrue(OmegaSDK.getEvents().last().contains("poi_name=Airport, searchid=s1"))

        val waiting = confirmPage()
        // Left alone for six seconds of looper time, the countdown confirms the searched POI
        // itself and finishes the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("Airport", (waiting.result() as RpcPoi).base_info.displayname)
        assertTrue(waiting.isFinishing)
    }

    @Test
    fun waypointRowsSearchTheCityChosenForThemAndTheTipsClose() {
        answers["poiservice/record/list"] = pois("Home", extra = """"record_switch":1,""")
        answers["poiservice/citylist"] = """{"errno":0,"cities":[{"cityId":2,"name":"Porto"},{"cityId":3,"name":"Faro"}]}"""
        answers["poiservice/textsearch"] = pois("Ribeira")
        val host = host()
        // Type 5 opens two rows plus a tips view that the close button detaches.
        api.openPoiSelect(host, poiParam(type = 5), 1)
        val page = opened(host, PoiSelectActivity::class.java)
        assertEquals(2, page.header.items.size)
        page.header.addTipsView!!.closeView.performClick()
        assertNull(page.header.addTipsView!!.parent)

        val row = page.header.items[0]
        // Typing "Por" in the row's city field lists Porto only, and picking it fills that field.
        row.cityEdit.setText("Por")
        idleUntil { page.shown() == listOf("Porto") }
        page.pick(0)
        assertEquals("Porto", row.cityEdit.text.toString())
        row.addressEdit.setText("Rib")
        idleUntil { page.shown() == listOf("Ribeira") }
        // The search uses city_id 2, Porto's id from the city list.
        assertEquals(2, page.header.searchParam.city_id)
        // Deleting the row brings the list back to the records.
        row.deleteView.performClick()
        idleUntil { page.shown() == listOf("Home") }
        page.pick(0)
        assertEquals("Home", (page.result() as RpcPoi).base_info.displayname)
    }

    @Test
    fun theCityPageTellsTheAddressPageThatOpenedIt() {
        answers["poiservice/citylist"] = """{"errno":0,"cities":[{"cityId":2,"name":"Porto"}]}"""
        val host = host()
        api.startPoiSearch(host, poiParam(), 1)
        val page = opened(host, PoiSelectActivity::class.java)
        page.cityView.performClick()
        // The city page is started without a result request, so it is built from
        // nextStartedActivity.
        val cities = Robolectric.buildActivity(CitySelectActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The title uses city_name Lisbon from the param's searchTargetAddress.
        assertEquals("Current city: Lisbon", cities.titleView.text)
        idleUntil { cities.listView.shown() == listOf("Porto") }
        cities.listView.performItemClick(null, 0, 0)
        // Picking Porto updates the page's city view, the focused row's city field and the city
        // page's result.
        assertEquals("Porto", page.cityView.text)
        assertEquals("Porto", page.header.currentFocusCityAddressItem.cityEdit.text.toString())
        assertEquals("Porto", (shadowOf(cities).resultIntent.getSerializableExtra(AddressApiImpl.EXTRA_RESULT) as RpcCity).name)

        // Both the title view and the back view are looked up in PageStateManager by this page id.
        // The back view finishes the page.
        val pageId = page.intent.getIntExtra(AddressApiImpl.EXTRA_PAGE_ID, 0)
        assertEquals("Destination", (PageStateManager.getInstance().getTitleView(pageId) as TextView).text)
        PageStateManager.getInstance().getBackView(pageId)!!.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun preloadedOrGivenRecommendationsComeBeforeTheRecords() {
        answers["poiservice/recommend"] = pois("Station")
        answers["poiservice/record/list"] = pois("Home", extra = """"record_switch":1,""")
        api.preloadPoiSelect(app, poiParam())
        // The preload stores its result in poiCache under "caller", so the next page shows Station
        // as soon as it opens.
        idleUntil { AddressApiImpl.poiCache.containsKey("caller") }
        fun page() = host().let { api.startPoiSearch(it, poiParam(), 1); opened(it, PoiSelectActivity::class.java) }
        assertEquals(listOf("Station"), page().shown())
        // With the cache cleared, the page instead waits for the records to load.
        api.clearPoiCache("caller")
        val records = page()
        idleUntil { records.shown() == listOf("Home") }
        val host = host()
        // A JSON list passed to openPoiSelect is shown as soon as the page opens.
        api.openPoiSelect(host, poiParam(), 1, pois("Given"))
        assertEquals(listOf("Given"), opened(host, PoiSelectActivity::class.java).shown())
    }
}

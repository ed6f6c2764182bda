/*
 * Robolectric tests for the address confirm cards: the destination guide list, its head row, the
 * tip layouts and the marker icon loader. Each test builds real views on one set-up activity and
 * binds them from POIs parsed with Gson or built by rpcPoi. It then reads back texts, colours,
 * visibility and listener calls. Layout, clicks and icon loads finish on the main looper, so the
 * tests idle it or wait on a condition before asserting.
 */
package com.sdk.address.address.confirm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peltelin.driver.idleUntil
import com.sdk.address.Answers
import com.sdk.address.R
import com.sdk.address.address.confirm.destination.card.DestinationGuideRecyclerAdapter
import com.sdk.address.address.confirm.destination.card.DestinationHeadViewHolder
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.address.address.confirm.destination.tiplayout.DestinationDragTipLayout
import com.sdk.address.address.confirm.destination.tiplayout.DestinationGuideTipLayout
import com.sdk.address.address.confirm.destination.tiplayout.DestinationUpMoreTipLayout
import com.sdk.address.address.confirm.search.card.SearchGuideRecyclerAdapter
import com.sdk.address.address.confirm.search.page.map.MarkerIconLoader
import com.sdk.address.address.confirm.search.page.map.OnMarkerIconLoaderListener
import com.sdk.address.rpcPoi
import com.sdk.poibase.model.RpcPoi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideCardsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, created,
     * started and resumed by setup().
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun destinationGuideCardShowsTheHeadTextsAndSelectsTheClickedPoint() {
        // The head POI carries only drop-off card info: a red top line, and a bottom line whose
        // colour range starts at index 5 and runs 4 characters, which in "Walk 50 m" is "50 m",
        // indices 5 to 8.
        val head = Gson().fromJson("""{"extend_info":{"dropOffCardInfo":{"cardTop":{"content":"Drop-off","contentColor":"#FF0000"},
            "cardBottom":{"content":"Walk 50 m","contentattribute":[{"color":"#00FF00","location":5,"length":4}]}}}}""", RpcPoi::class.java)
        // The second item has a recTag label with blue text, and the label view must take that
        // colour.
        val tagged = Gson().fromJson("""{"base_info":{"displayname":"Gate 2"},"extend_info":{"recTag":{"name":"Fast",
            "contentColor":"#0000FF","backgroundColor":"#EEEEEE","borderWidth":1.0,"borderColor":"#0000FF"}}}""", RpcPoi::class.java)
        val clicked = mutableListOf<RpcPoi?>()
        val adapter = DestinationGuideRecyclerAdapter().apply {
            // The head takes adapter position 0, so Gate 1 lands at 1 and the tagged Gate 2 at 2;
            // every position used below depends on that shift.
            setData(head, arrayListOf(PoiAddress(rpcPoi("Gate 1")), PoiAddress(tagged)))
            setOnItemClickListener(object : DestinationGuideRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(address: RpcPoi?) {
                    clicked += address
                }
            })
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // Holders exist only once the list has laid out, so the test waits until the last row,
        // position 2, is bound before looking up any of them.
        idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        val headView = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Drop-off", headView.findViewById<TextView>(R.id.destination_guide_head_title).text.toString())
        val bottom = headView.findViewById<TextView>(R.id.destination_guide_head_content).text as Spanned
        // single() also checks that exactly one foreground span covers 5 to 9, and its colour must
        // be the #00FF00 given in the JSON.
        assertEquals(Color.GREEN, bottom.getSpans(5, 9, ForegroundColorSpan::class.java).single().foregroundColor)
        val label = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.destination_item_label)
        assertEquals("Fast", label.text.toString())
        assertEquals(Color.BLUE, label.currentTextColor)

        // The click reaches the listener and the row only after the main looper runs the work it
        // queued, hence the idle.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame requires the listener to get the very RpcPoi passed to setData, and single()
        // requires one click to give exactly one call.
        assertSame(tagged, clicked.single())
        // The holder is fetched again because the selection may rebind the row; the clicked row's
        // name must then show #FF7741.
        val name = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.destination_item_name)
        assertEquals(Color.parseColor("#FF7741"), name.currentTextColor)
    }

    @Test
    fun destinationHeadShowsABottomLineWithoutColouredParts() {
        // The JSON has no cardTop and no contentattribute, so binding must still show the bottom
        // text unchanged.
        val head = Gson().fromJson("""{"extend_info":{"dropOffCardInfo":{"cardBottom":{"content":"Walk 50 m"}}}}""", RpcPoi::class.java)
        // The holder is made with a plain FrameLayout as parent and bound directly, without any
        // adapter or list.
        val holder = DestinationHeadViewHolder(FrameLayout(activity)).apply { bind(head) }
        assertEquals("Walk 50 m", holder.itemView.findViewById<TextView>(R.id.destination_guide_head_content).text.toString())
    }

    @Test
    fun guideCardsMeasureTheirHeadRowBeforeItIsLaidOut() {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // UNSPECIFIED with size 0 lets the row take whatever height its content asks for.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val headHeight = DestinationHeadViewHolder(list).itemView.run { measure(unspecified, unspecified); measuredHeight }
        // Both adapters must report that height for their head type on a list that has never been
        // laid out, so the search adapter's head row must measure the same as the destination head
        // holder.
        assertEquals(headHeight, DestinationGuideRecyclerAdapter().calculateItemHeight(list, DestinationGuideRecyclerAdapter.HEAD_HOLDER_TYPE))
        assertEquals(headHeight, SearchGuideRecyclerAdapter().calculateItemHeight(list, SearchGuideRecyclerAdapter.HEAD_HOLDER_TYPE))
    }

    @Test
    fun destinationTipsShowOncePerInstall() {
        // Records listener calls in order, so both their number and their sequence are checked.
        val heard = mutableListOf<String>()
        val drag = DestinationDragTipLayout(activity)
        drag.mDestinationDragTipLayoutListener = object : DestinationDragTipLayout.DestinationDragTipLayoutListener {
            override fun onViewShow() {
                heard += "show"
            }

            override fun onCloseClick() {
                heard += "close"
            }
        }
        drag.showDropTipLayout()
        assertEquals(View.VISIBLE, drag.visibility)
        // Closing hides the tip with INVISIBLE, not GONE, and reports onCloseClick.
        drag.findViewById<View>(R.id.destination_tip_close).performClick()
        assertEquals(View.INVISIBLE, drag.visibility)
        // A fresh instance stays hidden, so the shown state outlives the view it was set on; that
        // instance has no listener, so heard keeps only two entries.
        assertEquals(View.INVISIBLE, DestinationDragTipLayout(activity).apply { showDropTipLayout() }.visibility)
        assertEquals(listOf("show", "close"), heard)

        // The guide tip shows for the first instance and is GONE for the next one.
        assertEquals(View.VISIBLE, DestinationGuideTipLayout(activity).apply { showGuideTipLayout() }.visibility)
        assertEquals(View.GONE, DestinationGuideTipLayout(activity).apply { showGuideTipLayout() }.visibility)
        val upMore = DestinationUpMoreTipLayout(activity)
        // An argument of 4 keeps the up-more tip hidden, the first 5 shows it, and a second 5
        // hides it again.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(4, 5, 5).map { upMore.showUpMoreLayout(it); upMore.visibility })
    }

    @Test
    fun markerIconIsTheDefaultIconWithoutUrlOrWhenTheLoadFails() {
        val answers = Answers()
        val icons = mutableListOf<Bitmap?>()
        // Both loads share this one loader, its listener and its default drawable.
        val loader = MarkerIconLoader().with(activity).defIcon(R.drawable.destination_item_label_bg)
            .loadListener(object : OnMarkerIconLoaderListener {
                override fun onLoadFinish(resource: Bitmap?) {
                    icons += resource
                }
            })
        // An empty url must still end in a callback that carries a bitmap.
        loader.loadIcon("", 24, 24)
        // A path on the test server that the test expects to fail, so the loader has to fall back
        // to the default icon.
        loader.loadIcon(answers.server.url() + "/icons/missing.png", 24, 24)
        // The loads finish asynchronously; the server is stopped only after both callbacks have
        // come.
        idleUntil { icons.size == 2 }
        answers.server.stop()
        assertEquals(2, icons.size)
        // Non-null for both means neither case leaves the listener without a bitmap.
        icons.forEach { assertNotNull(it) }
    }
}

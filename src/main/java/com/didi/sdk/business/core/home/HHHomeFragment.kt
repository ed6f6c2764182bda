/*
 * Builds the home page from three sources: the home-page request (tags, listen-assistant tags,
 * card rows, popup banner), messages from HHHomeMsgDispatcher, and the activity-scoped menu with
 * the order rights. showRows puts message rows ahead of the request's rows. The online button and
 * the rights popup follow the online state's live data, and the popup shows only while the driver
 * is offline.
 */
package com.didi.sdk.business.core.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.data.HomeRightsItemView
import com.didi.sdk.business.core.home.component.widgets.dialog.PriorityDeliveryRightsPop
import com.didi.sdk.business.core.home.component.widgets.tag.HHHomeListenIconTagView
import com.didi.sdk.business.core.home.component.widgets.tag.HHHomeListenTextTagView
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgDispatcher
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.banner.HomeBanner
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.widgets.bottom.HomeBottomBtn
import com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter.OnlineToggleClickListener
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.ui.tag.CustomTagFlowLayout

/**
 * The native home page: the driver's order rights, tags and listen assistant, the list of cards (from the driver
 * API, loaded on every start and by the refresh button), a popup banner, and the control panel that turns the
 * driver online or offline.
 */
class HHHomeFragment : Fragment(), HomeRepository.Callback {

    /**
     * Created with the fragment, so the same adapter serves each new view.
     */
    private val adapter = HomeListAdapter()
    private var rightsPop: PriorityDeliveryRightsPop? = null
    /**
     * The rights from the last menu, passed to the popup; null until a menu arrives.
     */
    private var rights: NIndexMenuResponse.Data.DataRights? = null
    /**
     * The request's rows, kept so that showRows can put the dispatcher's message rows ahead of
     * them.
     */
    private var rows: List<HomeListAdapter.ItemData> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.hh_home_fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.home_list).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        // Asks for the home page again; the answer comes back through onRequestFinish.
        view.findViewById<View>(R.id.home_loc_refresh).setOnClickListener { HomeRepository.requestHomePage(this) }
        val onlineBtn = view.findViewById<HomeBottomBtn>(R.id.home_online_btn)
        onlineBtn.setOnClickListener(OnlineToggleClickListener)
        rightsPop = PriorityDeliveryRightsPop(onlineBtn)
        // The button reads the current state from the service, not the emitted value, so a late
        // posted value still shows the latest state.
        OnlineStateBusinessService.getInstance().stateLiveData.observe(viewLifecycleOwner) {
            val online = OnlineStateBusinessService.getInstance().isOnline
            onlineBtn.refresh(if (online) R.drawable.hh_main_ic_home_online else R.drawable.hh_main_ic_home_offline,
                    getString(if (online) R.string.hh_main_go_offline else R.string.hh_main_go_online))
            showRightsPop()
        }
        HHHomeMsgDispatcher.messages.observe(viewLifecycleOwner) { showRows() }
        // The view model is scoped to the activity, so the menu is shared there; this fragment
        // only observes it and never calls loadMenu.
        ViewModelProvider(requireActivity()).get(HHHomeViewModel::class.java).menuLiveData().observe(viewLifecycleOwner) {
            rights = it?.rights
            view.findViewById<HomeRightsItemView>(R.id.home_rights).setRightsItemView(rights)
            showRightsPop()
        }
    }

    /** The order rights point at the online button while the driver is offline. */
    private fun showRightsPop() {
        val anchor = view?.findViewById<View>(R.id.home_online_btn) ?: return
        // Posted so the popup is placed after the button is laid out; by then the view may be
        // gone, hence the check.
        anchor.post {
            if (view == null) return@post
            if (OnlineStateBusinessService.getInstance().isOnline) rightsPop?.dismiss() else rightsPop?.showPop(rights)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start reloads the home page, so coming back to it refreshes tags, rows and banner.
        HomeRepository.requestHomePage(this)
    }

    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        // An answer that arrives after the view is destroyed is dropped.
        val view = view ?: return
        view.findViewById<CustomTagFlowLayout>(R.id.home_tags).setTags(homePageInfo.tags)
        view.findViewById<LinearLayout>(R.id.home_listen_tags).apply {
            // Cleared first so a repeated answer does not add the tags twice.
            removeAllViews()
            homePageInfo.listenAssistant?.recommendHotMapInfo?.forEach {
                // A tag with an icon URL gets the icon view; a null or empty URL gets the text
                // view.
                addView(if (it.iconUrl().isNullOrEmpty()) HHHomeListenTextTagView(it, context) else HHHomeListenIconTagView(it, context))
            }
        }
        // Rows in order: hot-map cards, message rows of the answer, then the reward header if
        // present; 2 cards, 1 message of a listed type and a reward head give 4 rows.
        rows = homePageInfo.hotMapCards.orEmpty().map { HomeListAdapter.ItemData(HomeItemViewType.ItemViewType.TYPE_HOME_CARD, it) }
                .plus(msgRows(homePageInfo.msgList))
                .plus(listOfNotNull(homePageInfo.reward?.head?.let {
                    HomeListAdapter.ItemData(HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER, it)
                }))
        HHHomeMsgDispatcher.clear()
        homePageInfo.popupBanner?.let { HomeBanner.show(requireActivity(), it) }
    }

    /** The messages that came by push above the rows of the home page's data. */
    private fun showRows() = adapter.setItems(msgRows(HHHomeMsgDispatcher.messages.value) + rows)

    /**
     * Keeps only messages whose card type is in the adapter's MSG_TYPES, each becoming a row of
     * that type; a null list gives no rows.
     */
    private fun msgRows(msgs: List<HHHomeMsg>?) =
            msgs.orEmpty().filter { it.mCardType in HomeListAdapter.MSG_TYPES }.map { HomeListAdapter.ItemData(it.mCardType, it) }

    override fun onDestroyView() {
        // The popup was built on this view's online button, so it is dismissed and dropped
        // together with the view.
        rightsPop?.dismiss()
        rightsPop = null
        super.onDestroyView()
    }
}

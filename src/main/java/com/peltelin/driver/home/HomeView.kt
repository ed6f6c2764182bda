/*
 * Hosts the driver home screen inside a FragmentActivity: it inflates its layout, then lets an
 * activity-scoped HHHomeViewModel decide through its menu data which fragment fills the home_page
 * container, a web page when a registration URL is present and otherwise the business home
 * fragment. The same data updates the logo and the title bar's visibility. While attached to a
 * window, the view observes the activity lifecycle and the default EventBus: on start it reloads
 * the menu, and on destroy it releases the personal center drawer. Kotlin runs initializers in
 * declaration order, so the first init block inflates the views that the second one looks up.
 */
package com.peltelin.driver.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.core.home.HHHomeViewModel
import com.didi.sdk.business.core.home.api.HomeBusinessService
import com.didi.sdk.business.core.home.component.widgets.person.PersonalCenterDrawer
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.foundation.hybrid.WebPageFactory
import com.didi.sdk.foundation.hybrid.view.WebFragment
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.AutoFitNetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.title.HomeV2TitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    companion object {
        private const val TAG_WEB = "page_web"
        private const val TAG_V2_HOME = "hh_v2_home"
        private const val KEY_TAG = "tag"
    }

    /**
     * Any context other than a FragmentActivity makes construction throw, because the fragment
     * manager and lifecycle come from it.
     */
    private val activity = context as? FragmentActivity
            ?: throw IllegalArgumentException("The type of context must be FragmentActivity.")
    private val fragmentManager = activity.supportFragmentManager
    private val lifecycle = activity.lifecycle

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_activity_view, this, true)
    }

    /**
     * Both lateinit fields are set only in the second init block, which the lifecycle and event
     * callbacks rely on.
     */
    private lateinit var viewModel: HHHomeViewModel
    private lateinit var personalCenterDrawer: PersonalCenterDrawer

    /**
     * Holds the last committed page, so a repeated request for the same page neither replaces it
     * nor refreshes it again.
     */
    private var curPage: Fragment? = null

    private fun showPage(pageTag: String, url: String? = null) {
        // A fragment already added under this tag is reused, so url only matters when the page is
        // created for the first time.
        var page = fragmentManager.findFragmentByTag(pageTag)
        if (page == null) {
            page = createPage(pageTag, url)
        }
        if (page != curPage) {
            fragmentManager.beginTransaction().apply {
                // If the factory returned null, the empty transaction still commits and curPage
                // becomes null.
                if (page != null) replace(R.id.home_page, page, pageTag)
                commit()
            }
            if (page is WebFragment) {
                page.refresh()
            }
            curPage = page
        }
    }

    /**
     * Unknown tags throw; existing arguments are kept and only the tag key is added or
     * overwritten.
     */
    private fun createPage(tag: String, url: String? = null): Fragment? {
        val page: Fragment? = when (tag) {
            TAG_WEB -> WebPageFactory.create(url) as Fragment?
            TAG_V2_HOME -> HomeBusinessService.getInstance().createHomeFragment()
            else -> throw IllegalStateException("Unknown type of home page.($tag)")
        }
        return page?.apply {
            if (arguments != null) arguments?.putString(KEY_TAG, tag)
            else arguments = bundleOf(KEY_TAG to tag)
        }
    }

    /**
     * An empty event that other code posts on the EventBus to open the drawer.
     */
    class ShowPersonalCenterMsg

    override fun onAttachedToWindow() {
        // Registration here is paired with removal on detach, so each attach and detach cycle adds
        // and drops this view exactly once.
        lifecycle.addObserver(this)
        EventBus.getDefault().register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Fires on every ON_START of the activity while the view is attached, so the menu is reloaded
     * each time the screen becomes visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (personalCenterDrawer.shouldReportHome()) {
            ErrorReporter.getInstance().report("home")
        }
        viewModel.loadMenu()
        if (personalCenterDrawer.needRefresh) {
            personalCenterDrawer.refresh()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        personalCenterDrawer.release()
    }

    /**
     * MAIN mode delivers the event on the main thread, which the drawer's UI calls need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPersonalCenter(msg: ShowPersonalCenterMsg) {
        personalCenterDrawer.open()
    }


    init {
        // Scoping the view model to the activity lets other components of the same activity share
        // this instance.
        viewModel = ViewModelProvider(activity).get(HHHomeViewModel::class.java)
        // Updates the logo, the title bar and the shown page whenever the menu data changes.
        viewModel.menuLiveData().observe(activity, Observer<NIndexMenuResponse.Data> {
            // Null data or null driverInfo skips the logo and title updates, but page selection
            // below still runs.
            it?.driverInfo?.run {
                titleImgUrl?.let {
                    ImageLoader.loadImage(
                            findViewById<AutoFitNetImageView>(R.id.home_logo_view),
                            it,
                            callback = object : ImageLoader.Callback {
                                override fun onLoadFailed(): Boolean {
                                    findViewById<AutoFitNetImageView>(R.id.home_logo_view)
                                            .setImageResource(R.drawable.ic_home_icon)
                                    return true
                                }

                                // A null drawable counts as a failure and falls back to the
                                // default icon.
                                override fun onResourceReady(res: Drawable?): Boolean =
                                        res?.let { false } ?: onLoadFailed()
                            })
                }
                // Only isFullScreen == 1 hides the title; any other value, null included, shows
                // it.
                findViewById<HomeV2TitleView>(R.id.v2_title)
                        .visibility = if (isFullScreen == 1) GONE else VISIBLE
            }
            // A null or "" regUrl selects the v2 home page, so missing data also lands there.
            if (TextUtils.isEmpty(it?.driverInfo?.regUrl)) {
                showPage(TAG_V2_HOME)
            } else {
                showPage(TAG_WEB, it?.driverInfo?.regUrl)
            }
        })
        personalCenterDrawer = PersonalCenterDrawer(
                activity,
                findViewById<DrawerLayout>(R.id.home_v2_drawer_layout_view),
                findViewById<FrameLayout>(R.id.home_v2_drawer_content),
                R.id.home_v2_drawer_content
        )
        // Forwards each drawer open or close state to the title view as a ToggleEvent.
        personalCenterDrawer.setOnOpenChangedListener {
            EventBus.getDefault().post(HomeV2TitleView.ToggleEvent(it))
        }
    }
}

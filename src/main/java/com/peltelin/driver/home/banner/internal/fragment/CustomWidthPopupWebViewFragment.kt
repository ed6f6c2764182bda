/*
 * Sizes an H5 popup banner to nearly the full screen width. After the parent builds the view, it
 * resizes the close button, hides a placeholder, and sets the web container's width and height
 * from the screen width and the banner's ratio. View lookups go through a per-id cache, which is
 * emptied when the view is destroyed. newInstance packs the banner data and web view options into
 * the arguments.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.foundation.tools.DimenUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import java.util.HashMap

/**
 * Custom-width popup banner rendered as an H5 webpage.
 */
internal class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    /**
     * Maps view ids to views. It is created on the first lookup and cleared in onDestroyView.
     */
    private var viewCache3: HashMap<Int, View?>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button gets a fixed 36dp square with a 5dp top margin, replacing its earlier
        // layout params rather than editing them.
        val lp = LinearLayout.LayoutParams(
            DimenUtils.getPixelSize(R.dimen._36_dp),
            DimenUtils.getPixelSize(R.dimen._36_dp)
        )
        val margin = DimenUtils.getPixelSize(R.dimen._5_dp)
        lp.setMargins(0, margin, 0, 0)
        findCachedView(R.id.iv_close)!!.layoutParams = lp

        findCachedView(R.id.view_placeholder)!!.visibility = View.GONE

        val displayMetrics = Resources.getSystem().displayMetrics
        // Leaves a 10dp gap off the full screen width. For example, a 1080px screen with 10dp
        // resolving to 30px gives 1050px.
        val screenWidth = displayMetrics.widthPixels - DimenUtils.getPixelSize(R.dimen._10_dp)

        // The cast fails if the view is missing or is not a FrameLayout.
        val framebanner_head = findCachedView(R.id.web_container) as FrameLayout
        framebanner_head.layoutParams.width = screenWidth
        // The ratio is height per width, so 1050px with ratio 0.5 gives 525px. toInt drops any
        // fraction.
        framebanner_head.layoutParams.height = (screenWidth * getData().ratio).toInt()
        // The params object was changed in place, so a new layout pass has to be requested
        // explicitly.
        framebanner_head.requestLayout()
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache3 == null) {
            viewCache3 = HashMap()
        }
        var cachedView = viewCache3!![id]
        // Ids that are not found are stored as null and searched again on each call. Before the
        // view exists, nothing is cached.
        if (cachedView == null) {
            val view = view ?: return null
            cachedView = view.findViewById<View>(id)
            viewCache3!![id] = cachedView
        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache3?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing ensures a rebuilt view never returns views from the old hierarchy.
        clearViewCache()
    }

    companion object {
        /**
         * Creates a fragment instance for a custom-width popup WebView banner.
         */
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            // The banner data travels serialized under KEY_DATA. The web view gets data.url, with
            // its title bar and go-back flags set to false.
            val extras = Bundle().apply {
                putSerializable(KEY_DATA, data)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.url)
            }
            return CustomWidthPopupWebViewFragment().apply {
                arguments = extras
            }
        }
    }
}

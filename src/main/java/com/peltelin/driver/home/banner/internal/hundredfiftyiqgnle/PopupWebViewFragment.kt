/*
 * Shows one popup banner item as a web page, sized from screen width and the item's ratio.
 * newInstance packs the item into the arguments, and onCreate reads it back into mData, which
 * every later callback depends on. The URL loads after a short delay. The loading image gives way
 * to the page when loading finishes, and any load error closes the whole popup. A tap on the
 * placeholder or on the close button reports tracking ids and closes this item or all items.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.business.api.NavigationService
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.BannerTracker

internal open class PopupWebViewFragment : PopupBannerItemFragment() {

    private lateinit var layoutWebView: FrameLayout
    private lateinit var ivLoading: ImageView

    companion object {

        /**
         * The webview_* flags and URL travel in the same bundle as the item; this class itself
         * only reads key_data back.
         */
        fun newInstance(data: PopupBannerItem.Data): PopupWebViewFragment {
            val bundle = Bundle().apply {
                putSerializable("key_data", data)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.url)
            }

            return PopupWebViewFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * If the arguments hold no Data, this stays unset and any later read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mData: PopupBannerItem.Data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("key_data") as? PopupBannerItem.Data)?.let { mData = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.hh_main_fragment_popup_h5, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)
        // Uses whole-screen metrics, not the window: a 1080 px screen gives 864 px width, and a
        // ratio of 1.5 gives a height of 1296 px.
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.8f).toInt()
        requireView().findViewById<FrameLayout>(R.id.web_container).apply {
            layoutParams.width = width
            layoutParams.height = (width * mData.ratio).toInt()
            requestLayout()
        }
        getWebView()?.apply {
            //隐藏进度条
            setNeedShowProgressBar(false)
            //修改c3背景色
            setBackgroundColor(Color.TRANSPARENT)
            background?.alpha = 0
            // The lambda fetches the web view again after 500 ms, so nothing loads if the view is
            // gone by then.
            postDelayed({
                //加载 url
                getWebView()?.loadUrl(mData.url)
            }, 500)
        }

        requireView().findViewById<View>(R.id.view_placeholder).setOnClickListener {
            BannerTracker.trackClick("", mData.id)
            SplashApi.report(mData.clickId)
            val url = mData.linkUrl
            // With no link there is nowhere to go, so the whole popup closes instead of just this
            // item.
            if (url != null) {
                NavigationService.getInstance().navigate(requireContext(), url)
                // The close is delayed 300 ms so that navigation starts before this item goes
                // away.
                getWebView()?.postDelayed({ close() }, 300)
            } else {
                closeAll()
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            close()
            SplashApi.report(mData.closeId)
        }

        view.findViewById<KfTextView>(R.id.tv_popup_source).apply {
            // Only an empty string hides the label; a null sourceText leaves it visible with null
            // text.
            if (mData.sourceText?.isEmpty() == true) {
                visibility = View.GONE
                return@apply
            }
            visibility = View.VISIBLE
            text = mData.sourceText
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)

        // A failed page dismisses every item, not only this one.
        closeAll()
    }

    override fun getData(): PopupBannerItem.Data {
        return mData
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the popup reports again.
        SplashApi.report(mData.trackingParams)
    }
}

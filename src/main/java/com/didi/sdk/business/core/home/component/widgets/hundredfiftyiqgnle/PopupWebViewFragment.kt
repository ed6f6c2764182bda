/*
 * Shows one popup banner item as a web page inside a container sized from the banner's ratio.
 * newInstance puts the serialized item and the web view flags into the arguments. onCreate reads
 * the item back into mData. onViewCreated sizes the container, loads the URL after a delay and
 * wires the click and close handlers. Page callbacks swap the loading image for the web layout, or
 * fall back to onClickBanner on error, and onResume reports the tracking parameters.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredfiftyiqgnle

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
import com.didi.sdk.business.core.home.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.BannerTracker

open class PopupWebViewFragment : PopupBannerItemFragment() {

    companion object {
        /**
         * Use this factory: mData is lateinit and is filled only from the KEY_DATA argument, so a
         * fragment built without it throws on first access to mData.
         */
        fun newInstance(data: PopupBannerItem.Data): PopupWebViewFragment {
            val bundle = Bundle().apply {
                putSerializable(KEY_DATA, data)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.url)
            }

            return PopupWebViewFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var layoutWebView: FrameLayout
    private lateinit var ivLoading: ImageView
    private lateinit var mData: PopupBannerItem.Data

    override val data: PopupBannerItem.Data
        get() = mData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(KEY_DATA) as? PopupBannerItem.Data)?.let {
            mData = it
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hh_home_fragment_popup_h5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)

        // The container takes 80% of the screen width; its height follows the banner's ratio.
        val screenWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.8f).toInt()

        val webViewContainer = requireView().findViewById<FrameLayout>(R.id.web_container)
        webViewContainer.layoutParams.width = screenWidth
        // Example: a 1080 px wide screen gives an 864 px width, and with ratio 1.25 the height is
        // 1080 px.
        webViewContainer.layoutParams.height = (screenWidth * mData.ratio).toInt()
        webViewContainer.requestLayout()

        // webView is nullable, so every call on it is guarded, and the load below is scheduled
        // only when it is non-null.
        val bizWebView = webView
        bizWebView?.setNeedShowProgressBar(false)
        bizWebView?.setBackgroundColor(Color.TRANSPARENT)
        bizWebView?.background?.alpha = 0
        // The URL is loaded 500 ms later rather than right away.
        bizWebView?.postDelayed({

            bizWebView.getWebView()?.loadUrl(mData.url)

        }, 500)

        requireView().findViewById<View>(R.id.view_placeholder).setOnClickListener {
            BannerTracker.trackClick("", mData.id)
            SplashApi.report(mData.clickId)
            if (mData.linkUrl != null) {
                NavigationService.getInstance().openUrl(requireContext(), mData.linkUrl!!)
                // After opening the link, the popup closes 300 ms later. With no linkUrl, the tap
                // goes to onClickBanner instead of navigating.
                webView?.postDelayed({ close() }, 300)
            } else {
                onClickBanner()
            }

        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            // The close icon calls closeAll rather than closing only this item, then reports
            // closeId.
            closeAll()
            SplashApi.report(mData.closeId)
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        // Once the page finishes, the web layout replaces the loading image.
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE

    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        // A load error takes the same path as a tap on a banner with no linkUrl.
        onClickBanner()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so trackingParams can be reported more than once for the same
        // fragment.
        SplashApi.report(mData.trackingParams)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

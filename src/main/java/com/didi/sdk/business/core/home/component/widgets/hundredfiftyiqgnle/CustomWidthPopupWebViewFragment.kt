/*
 * Shows a popup banner's web page in a container sized to the screen. newInstance puts the banner
 * data, its URL and two false flags into the arguments. After the base view is built,
 * onViewCreated resizes the close icon, hides the placeholder, and sizes the web container from
 * the screen width and data.ratio.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredfiftyiqgnle

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.business.core.home.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.didi.sdk.foundation.tools.DimenUtils

import java.io.Serializable

/**
 * webview content child
 */
class CustomWidthPopupWebViewFragment : PopupWebViewFragment(){

    companion object {
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val args = Bundle()
            args.putSerializable("key_data", data as Serializable)
            args.putBoolean("webview_has_title_bar", false)
            args.putBoolean("webview_has_go_back", false)
            args.putString("webview_url", data.url)
            val bannerWebPopupWindow = CustomWidthPopupWebViewFragment()
            bannerWebPopupWindow.arguments = args
            return bannerWebPopupWindow
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon becomes a 36dp square with a 5dp top margin.
        val ivCloseLayoutParams = LinearLayout.LayoutParams(
                DimenUtils.getPixelSize(R.dimen._36_dp),
                DimenUtils.getPixelSize(R.dimen._36_dp))
        ivCloseLayoutParams.setMargins(0, DimenUtils.getPixelSize(R.dimen._5_dp), 0, 0)
        val ivClose : AppCompatImageView = requireView().findViewById(R.id.iv_close)
        ivClose.layoutParams = ivCloseLayoutParams

        //隐藏占位图
        requireView().findViewById<View>(R.id.view_placeholder).visibility = View.GONE
        //计算实际宽度
        val dm = Resources.getSystem().displayMetrics
        // Full screen width minus 10dp: a 1080px screen where 10dp is 30px gives 1050, and a ratio
        // of 0.5 then gives a height of 525, since toInt truncates.
        val width: Int = dm.widthPixels - DimenUtils.getPixelSize(R.dimen._10_dp)
        //容器重新设置宽高
        val flContainer : FrameLayout = requireView().findViewById(R.id.web_container)
        flContainer.layoutParams.width = width
        flContainer.layoutParams.height = (width * data.ratio).toInt()
        // Changing fields on the existing layout params does not lay the view out again by itself,
        // so a layout pass is requested here.
        flContainer.requestLayout()
    }

}

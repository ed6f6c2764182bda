package com.didi.sdk.foundation.hybrid.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.didi.onehybrid.android.factory.FusionWebViewFactory

/** The web view of a hybrid page, with a progress bar over it while a page loads. */
class BizWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val webView = FusionWebViewFactory().createWebView(context).view
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private var needShowProgressBar = true

    init {
        @SuppressLint("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (needShowProgressBar && newProgress < 100) VISIBLE else GONE
            }
        }
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        progressBar.visibility = GONE
    }

    fun setNeedShowProgressBar(show: Boolean) {
        needShowProgressBar = show
        if (!show) progressBar.visibility = GONE
    }

    fun getWebView(): WebView = webView
}

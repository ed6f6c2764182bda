package com.didi.sdk.foundation.hybrid.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** A page showing the web url of its arguments. */
class WebFragment : Fragment() {

    private var webView: WebView? = null

    val url: String? get() = arguments?.getString(KEY_URL)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            WebView(inflater.context).also {
                it.settings.javaScriptEnabled = true
                it.webViewClient = WebViewClient()
                webView = it
                refresh()
            }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /** Loads the url again (once the page has its view). */
    fun refresh() {
        url?.let { webView?.loadUrl(it) }
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String?) = WebFragment().apply { arguments = bundleOf(KEY_URL to url) }
    }
}

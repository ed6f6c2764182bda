package com.didi.onehybrid.android.core

import android.content.Context
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

/** The container's web view: the system WebView, made on the given context. */
open class FusionBaseWebView(context: Context) : IWebView {
    override val view: WebView = WebView(context)
}

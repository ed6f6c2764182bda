package com.didi.onehybrid.api.core

import android.webkit.WebView

/** A web view of the container. */
interface IWebView {
    val view: WebView
}

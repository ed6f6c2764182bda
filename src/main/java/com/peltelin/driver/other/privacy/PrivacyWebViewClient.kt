/*
 * Privacy page web client that shows a loading dialog from construction until a page finishes,
 * routes clicked URLs through the manager's web handler, and converts resource URLs.
 */
package com.peltelin.driver.other.privacy

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.foundation.net.NetClient

class PrivacyWebViewClient(private val webView: WebView) : WebViewClient() {

    init {
        DialogService.getInstance().showLoading(webView.context as? Activity)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val handled = PrivacyProtocolManager.webHandler.handleUrl(view.context, url)
        if (!handled) {
            view.loadUrl(url)
        }
        // Returning true stops the web view's own navigation, so unhandled URLs load only through
        // the call above.
        return true
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        // Falls back to the original url if conversion throws or returns null; a null url skips
        // super.
        val newUrl = runCatching {
            NetClient.convertUrl(url)
        }.getOrNull() ?: url
        newUrl?.let { super.onLoadResource(view, it) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        DialogService.getInstance().hideLoading(view?.context as? Activity)
    }
}

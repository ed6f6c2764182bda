package com.peltelin.driver.other.privacy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.PrivacyProtocolService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.tools.utils.Schedulers
import com.peltelin.driver.R

/**
 * The privacy protocol: until the driver agrees, the launcher shows the app's laws with agree and refuse. Agreeing is
 * kept for [PrivacyProtocolService]; refusing wipes the app's data and ends it.
 */
object PrivacyProtocolManager {

    val webHandler by lazy(WebHandlerFactory)

    @JvmStatic
    fun showIfNotSigned(activity: Activity) {
        if (PrivacyProtocolService.getInstance().isSigned) return
        val page = LayoutInflater.from(activity).inflate(R.layout.hh_privacy_protocol_dialog, null)
        val dialog = Dialog(activity, R.style.KfDialog).apply {
            setContentView(page)
            setCancelable(false)
        }
        val webView = page.requireViewById<WebView>(R.id.privacy_web)
        webView.webViewClient = PrivacyWebViewClient(webView)
        val links = DriverInfoService.getInstance().lawList.joinToString("<br>") {
            "<a href=\"${NetClient.convertUrl(it.url)}\">${Html.escapeHtml(it.name)}</a>"
        }
        webView.loadDataWithBaseURL(null, links, "text/html", "utf-8", null)
        page.findViewById<View>(R.id.privacy_agree).setOnClickListener {
            activity.getSharedPreferences("hh_privacy_protocol", Context.MODE_PRIVATE).edit().putBoolean("signed", true).apply()
            dialog.dismiss()
        }
        page.findViewById<View>(R.id.privacy_refuse).setOnClickListener {
            dialog.dismiss()
            Schedulers.executeOnMainThread(PrivacyProtocolManagerOnReceiveClosure(activity.applicationContext))
        }
        dialog.show()
    }

    /** The protocol page's links: a web link opens in the page, another (mail, phone ...) in the app that takes it. */
    class WebHandler {
        fun handleUrl(context: Context, url: String): Boolean {
            if (url.startsWith("http://") || url.startsWith("https://")) return false
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            return true
        }
    }
}

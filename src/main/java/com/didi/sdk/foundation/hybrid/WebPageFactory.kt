package com.didi.sdk.foundation.hybrid

import com.didi.sdk.foundation.hybrid.view.WebFragment

/** Makes the page that shows a web url. */
object WebPageFactory {

    @JvmStatic
    fun create(url: String?): Any? = WebFragment.newInstance(url)
}

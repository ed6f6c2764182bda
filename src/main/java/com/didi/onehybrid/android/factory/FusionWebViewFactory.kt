/*
 * Hands out web views, reusing one from WebViewPool when acquire returns it and otherwise building
 * a new FusionBaseWebView. The caller's context reaches the view through a MutableContextWrapper
 * in both cases.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.FusionLog

open class FusionWebViewFactory : IWebViewFactory {

    private val TAG = "FusionWebViewFactory"


    override fun createWebView(context: Context): IWebView {

        val hitPool: FusionBaseWebView? = WebViewPool.acquire()
        // A pooled view was created with a wrapper context; point it at the caller's context
        (hitPool?.view?.context as? MutableContextWrapper)?.baseContext = context
        FusionLog.log(TAG, "web pool is hit ${hitPool != null}")

        return hitPool ?: run {
            // New views get a MutableContextWrapper so that the safe cast in the pool branch can
            // later swap in another caller's context. Without it, the cast would not match and the
            // swap would be skipped.
            val contextWrapper = MutableContextWrapper(context)
            FusionBaseWebView(contextWrapper)
        }

    }


}

package com.didi.onehybrid.android.pool

import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.api.pool.Pool

/** Web views kept for reuse: a released view is emptied and parked on the application context until acquired again. */
object WebViewPool : Pool<FusionBaseWebView> {

    private const val MAX_SIZE = 2

    private val views = ArrayDeque<FusionBaseWebView>()

    @Synchronized
    override fun acquire(): FusionBaseWebView? = views.removeFirstOrNull()?.apply { view.clearHistory() }

    /** False when the pool is full or already holds the view (the caller then destroys it). */
    @Synchronized
    override fun release(instance: FusionBaseWebView): Boolean {
        if (views.size >= MAX_SIZE || instance in views) return false
        instance.view.apply {
            stopLoading()
            loadUrl("about:blank")
            clearHistory()
            (context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
        }
        views.addLast(instance)
        return true
    }

    @Synchronized
    override fun size(): Int = views.size

    /** Destroys up to [size] of the kept views. */
    @Synchronized
    override fun destroy(size: Int) {
        repeat(minOf(size, views.size)) { views.removeFirst().view.destroy() }
    }
}

/*
 * Extension helpers that resolve resource ids through the application context from SpiDepsApi,
 * parse color strings, convert dp to pixels, inflate layouts and fetch ViewModels. The extensions
 * are members of ExtFunctionUtil, so a caller needs an instance in scope, for example
 * with(ExtFunctionUtil()) { ... }. Both inflate helpers share one lazily created LayoutInflater
 * kept in the companion.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    fun Int.getAsString(): String {
        // Ids of zero or below return an empty string without touching Resources, so 0 can mean no
        // text.
        if (this <= 0) return ""
        return SpiDepsApi.getAppContext().getString(this)
    }

    fun Int.getAsString(vararg params: Any?): String {
        if (this <= 0) return ""
        return SpiDepsApi.getAppContext().resources.getString(this, *params)
    }

    fun Int.getAsColor(): Int {
        // Ids of zero or below yield 0, which is also the fully transparent color value.
        if (this <= 0) return 0
        return SpiDepsApi.getAppContext().resources.getColor(this)
    }

    fun String?.parseAsColor(default: Int = 0): Int {
        return if (this != null) {
            // parseColor throws on malformed input, and runCatching turns that into the default.
            kotlin.runCatching { Color.parseColor(this) }
                .getOrDefault(default)
        } else default
    }

    fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().getResources().getDrawable(this)
    }

    fun Int.getAsPixels(): Int {
        return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
    }

    fun Number.dp2px(): Int {
        // Uses the system display metrics, and toInt truncates, so 1.5 dp at density 1.0 gives 1
        // px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        ExtFunctionUtil.Companion.layoutInflater.inflate(this, parent, attachToParent)

    /**
     * When attachToParent is true, LayoutInflater returns the parent rather than the inflated
     * root, and that value is what gets cast to T.
     */
    fun <T : View> ViewGroup.inflate(layout: Int, attachToParent: Boolean = false): T {
        return ExtFunctionUtil.Companion.layoutInflater.inflate(
            layout,
            this,
            attachToParent
        ) as T
    }

    companion object {

        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }
    }

    /**
     * 通过ViewModelProvider获取当前页面的ViewModel，并在其上执行configLiveData配置
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        // ViewModelProvider hands back the owner's existing instance, so configLiveData runs again
        // on that same ViewModel at each call.
        return ViewModelProvider(this).get(T::class.java).apply {
            this.configLiveData()
        }
    }

    /**
     * 通过ViewModelProvider获取owner的ViewModel，并在其上执行configLiveData配置
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(owner).get(T::class.java).apply {
            this.configLiveData()
        }
    }
}

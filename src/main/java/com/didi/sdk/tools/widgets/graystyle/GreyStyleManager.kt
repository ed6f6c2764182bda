/*
 * Turns on a grey display style driven by a stored flag: init passes the page list to a lazily
 * built strategy, applies it at once if the saved flag is on, then asks the request to refresh
 * that flag. hookActivity greys each activity while the flag is on.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {
    /**
     * Built on first access, so no strategy exists until init gets a non-empty list.
     */
    private val mStyleStrategyDelegate = lazy {
        getGreyStyleStrategy()
    }

    private val mStyleStrategy: GreyStyleStrategy
        get() = mStyleStrategyDelegate.value

    private var mBizStorage: GreyStyleFlagStorage? = null

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }

    /***
     * GreyStyleFlagRequest 用于更新上一次变灰状态
     * GreyStyleFlagStorage 用于存储上一次变灰状态
     * whitePage 变灰白名单页面
     */
    @JvmStatic
    fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // An empty list skips everything, leaving mBizStorage null so hookActivity does nothing.
        if (whitePage.isEmpty()) return
        mStyleStrategy.setWhitePage(whitePage)
        mBizStorage = bizStorage
        // Uses the flag saved earlier; the callbacks below only rewrite storage and never call
        // apply.
        if (bizStorage.isEnabled()) {
            mStyleStrategy.apply(app)
        }
        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onNeedApplyGreyStyle() {
                bizStorage.setEnabled(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.setEnabled(false)
            }
        })
    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        // Null until init runs with a non-empty list; the flag is reread on each call.
        val storage = mBizStorage ?: return
        if (storage.isEnabled()) {
            mStyleStrategy.hookActivity(activity)
        }
    }
}

/*
 * Answers calls from DynamicBridge by forwarding them to app services: A/B toggles and their
 * params from AbManager, user and system info from HybridInfoProvider, toasts from ToastManager,
 * event tracking from ErrorReporter, and scheme or URL navigation. The class holds no instance
 * state, so its methods can be called in any order.
 */
package com.peltelin.driver.hundredfiftytpjifofp

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.NavigationService
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.foundation.hybrid.HybridInfoProvider
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.SchemeRouter
import com.lorretro.libdynamic.bridge.DynamicBridge

class BridgeDelegate: DynamicBridge.BridgeDelegate {


    /**
     * A null name skips AbManager and returns defaultStatus; otherwise the toggle's allow()
     * decides and defaultStatus is ignored.
     */
    override fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean {
        if (apolloName != null) {
            return AbManager.getInstance().getToggle(apolloName).allow()
        } else {
            return defaultStatus
        }
    }

    override fun getApolloStringParam(
        apolloName: String?,
        paramKey: String?,
        defaultExperimentValue: String
    ): String? {
        // A null name returns null, not defaultExperimentValue; that default is only passed on to
        // the experiment lookup.
        if (apolloName != null) {
            val toggle = AbManager.getInstance().getToggle(apolloName)
            return toggle.experiment.getParam(paramKey, defaultExperimentValue)
        }
        return null
    }

    override fun getUserInfo(): Map<String, Any?>? {
        return HybridInfoProvider.getUserInfo()
    }

    override fun getSystemInfo(context: Context?): Map<String, Any?>? {
        // Only an Activity yields info; an application or service context, or null, returns null.
        if (context is Activity){
            val systemInfo = HybridInfoProvider.getSystemInfo(context, null)
            return systemInfo
        }
        return null
    }

    companion object {
        /**
         * Toast type codes, matched against the type argument of onToastShow.
         */
        private val TYPE_COMPLETED_TOAST = 0;
        private val TYPE_ERROR_TOAST = 1;
        private val TYPE_INFO_TOAST = 2;
    }

    override fun onToastShow(context: Context?, type: Int, content: String?) {
        // A null context, or empty or null content, shows nothing. Only type 2 gets an info toast;
        // 0, 1 or any other value falls through to the plain toast.
        if (context == null) return
        if (!StringUtils.isEmpty(content)) {
            when (type) {
                TYPE_INFO_TOAST -> ToastManager.getInstance().showInfoToast(content)
                else -> ToastManager.getInstance().showToast(content)
            }
        }
    }

    override fun onTripShare(context: Context?, shareParams: Map<*, *>?) {
    }

    override fun onShareMoments(context: Context?, momentsUrl: String?) {
    }

    override fun onOpenAddressBook(
        context: Context?,
        callbackFunction: ICallback
    ) {
    }

    override fun onShareMiniProgram(context: Context?, jsonStr: String?) {
    }

    override fun onEventTrack(eventId: String?, map: Map<*, *>?) {
        // The cast succeeds for any map because generics are erased, so the map is passed on as it
        // is and null stays null.
        ErrorReporter.getInstance().trackEvent(eventId, map as? Map<String, Any>)
    }
    
    override fun onHandleScheme(context: Context?, scheme: String?) {
        scheme?.run {
            // Web links open as a page; anything else goes through the scheme router.
            if (startsWith("https://") || startsWith("http://")) {
                NavigationService.getInstance().openWebPage(context ?: ContextProviderService.getInstance().context, scheme)
            } else {
                SchemeRouter.getInstance().route(Uri.parse(scheme))
            }
        }
    }

    override fun startWebActivity(context: Context?, url: String?) {
        url?.let {
            // Every URL, including http and https ones, goes through the scheme router here rather
            // than openWebPage; a null url does nothing.
            SchemeRouter.getInstance().route(Uri.parse(it))
        }
    }
}

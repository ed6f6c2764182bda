package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback

/** The app's side of the dynamic pages, set at the start. */
object DynamicBridge {

    var bridgeDelegate: BridgeDelegate? = null

    /** What the dynamic pages ask of the app: toggles, user and system info, toasts, shares, events and links. */
    interface BridgeDelegate {
        fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean
        fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String?
        fun getUserInfo(): Map<String, Any?>?
        fun getSystemInfo(context: Context?): Map<String, Any?>?
        fun onToastShow(context: Context?, type: Int, content: String?)
        fun onTripShare(context: Context?, shareParams: Map<*, *>?)
        fun onShareMoments(context: Context?, momentsUrl: String?)
        fun onOpenAddressBook(context: Context?, callbackFunction: ICallback)
        fun onShareMiniProgram(context: Context?, jsonStr: String?)
        fun onEventTrack(eventId: String?, map: Map<*, *>?)
        fun onHandleScheme(context: Context?, scheme: String?)
        fun startWebActivity(context: Context?, url: String?)
    }
}

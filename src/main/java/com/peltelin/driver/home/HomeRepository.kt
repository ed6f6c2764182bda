package com.peltelin.driver.home

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomeResponse
import org.greenrobot.eventbus.EventBus

/**
 * The home page's data from the driver API. One request at a time: a request asked for while one is on its way
 * waits for it (the last one asked for), then goes. The home page is loading (LoadingStatus) until none is left.
 */
object HomeRepository {

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    /** The request on its way, or null. */
    var pendingCall: Runnable? = null

    /** The request that waits for it, or null. */
    var activeCall: Runnable? = null

    fun requestHomePage(callback: Callback) {
        val forwarder = CallbackForwarder(callback)
        val call = Runnable { send(forwarder) }
        if (pendingCall != null) {
            activeCall = call
            return
        }
        pendingCall = call
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
        call.run()
    }

    private fun send(callback: Callback) {
        NetClient.getInstance().execute(
                NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl).path("dHomePage/index").build(),
                object : NetRequestCallback<HomeResponse<HomePageInfo>> {
                    override fun onReceiveResponse(id: String?, result: HomeResponse<HomePageInfo>?) {
                        finish(callback, result?.data ?: HomePageInfo())
                    }

                    // The page shows without data (the list's empty row) until a request is answered.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        finish(callback, HomePageInfo())
                    }
                })
    }

    private fun finish(callback: Callback, info: HomePageInfo) {
        callback.onRequestFinish(info)
        if (pendingCall == null) EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
    }
}

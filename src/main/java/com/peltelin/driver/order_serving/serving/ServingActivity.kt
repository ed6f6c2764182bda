/*
 * Requests the order named by the link's oid and caches it as the served order. It then hands the
 * launching intent to the controller, which runs the serving states. The request handle is kept so
 * that onDestroy can cancel the call. The controller's exitServing runs in onDestroy however the
 * page ends.
 */
package com.peltelin.driver.order_serving.serving

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ErrorHandler
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.api.ServingApi
import com.peltelin.driver.order_serving.serving.model.NOrderInfoResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.servingcontroller.impl.NormalServingController

/**
 * The serving page of the link hhdriver://serving?oid=..: loads the order from the driver API, then serves it until
 * it ends. An order the server does not give closes the page.
 */
class ServingActivity : FragmentActivity() {

    /**
     * Lazy, so the controller is built on first use; onDestroy uses it too, so it may first be
     * created there when no order ever arrived.
     */
    private val controller by lazy { NormalServingController(this) }
    private var call: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_main_activity_order_serving)
        call = ServingApi().getOrderInfo(intent.data?.getQueryParameter("oid"), object : NetRequestCallbackAdapter<NOrderInfoResponse>() {
            override fun onReceiveResponse(id: String?, result: NOrderInfoResponse?) {
                // An answer without data is handled like an error, so the page shows the status
                // error and closes.
                val order = result?.mData ?: return onReceiveError(id, result)
                // Caching first matters: startServing reads the order back from OrderCache, not
                // from this response.
                OrderCache.getInstance().putOrder(order)
                controller.startServing(intent)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                if (isDestroyed) return // the page went before the answer
                ErrorHandler.getInstance().showError(getString(R.string.hh_main_order_status_error))
                finish()
            }
        })
    }

    override fun onDestroy() {
        NetClient.getInstance().cancel(call)
        // exitServing runs even when startServing never did, for example after a failed request.
        controller.exitServing()
        super.onDestroy()
    }
}

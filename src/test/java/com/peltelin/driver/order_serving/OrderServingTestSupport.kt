package com.peltelin.driver.order_serving

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Path of a driver API call on the stand-in server. */
fun api(name: String) = "biz-api/v1/driver/$name"

/** Puts an order with the status into the cache as the one being served. */
fun servedOrder(oid: String, status: Int) =
    NOrderInfo().apply { mOrderId = oid; mStatus = status }.also { OrderCache.getInstance().putOrder(it) }

/** Sends the local broadcast and lets its receivers run. */
fun broadcast(action: String, fill: Intent.() -> Unit = {}) {
    LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(Intent(action).apply(fill))
    shadowOf(Looper.getMainLooper()).idle()
}

/*
 * Tests broad-order cards: showing them again when the app comes to the foreground, refreshing or
 * cancelling them, and the broadcasts posted by the order-card callback. BroadOrderManager and
 * BroadOrderTasks are singletons, so @Before clears the served-order cache. @After empties the
 * broad-order cache and the card data and turns both cache toggles off. Foreground changes are
 * simulated by starting and stopping a plain FragmentActivity. The looper is idled for one second
 * in between so the delayed recovery can run. The card's name and data map are what each test
 * reads to see what was shown.
 */
package com.didi.sdk.business.core.broadorder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse
import com.didi.sdk.business.core.broadorder.task.BroadOrderTasks
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderTest {

    /**
     * Both are process-wide singletons, so state written here outlives a test unless tearDown
     * resets it.
     */
    private val manager = BroadOrderManager.getInstance()
    private val card = BroadOrderTasks.instance

    /**
     * Order type 1 shows up as "order_type" in the card data asserted below.
     */
    private fun order(oid: String) = BroadOrder().apply { orderId = oid; orderType = 1 }

    /** A page other than home comes to the foreground, then goes; the recovery registered at the start runs 1 s after. */
    private fun comeToForeground() {
        // setup() brings the page to the foreground. The one-second idle runs the recovery, and
        // pause().stop() sends the app back so the next call is a fresh foreground.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.pause().stop()
    }

    /**
     * A toggle is switched on only when parameters are given. Calling it with just a name turns
     * the toggle off, which tearDown uses. The refresh makes AbManager read the change.
     */
    private fun setToggle(name: String, vararg params: Pair<String, Any>) {
        Apollo.setToggle(name, params.isNotEmpty(), mapOf(*params))
        AbManager.getInstance().refresh()
    }

    @Before
    fun noServedOrder() {
        // A served order left over from another test would change what the foreground recovery
        // does.
        OrderServingService.getInstance().orderCache.apply { order = null; orderId = null }
    }

    @After
    fun tearDown() {
        manager.orderCache.clearCacheWhenDispatcherChange()
        card.data = emptyMap()
        setToggle("kfdriver_broadorder_cache")
        setToggle("kfdriver_broadorder_cache_fix")
    }

    @Test
    fun cachedOrderIsShownAgainOnForegroundThenRefreshed() {
        // With b1 cached, the first foreground shows the card with state "show" and no play text.
        // The second foreground, with b1 still cached, sends state "refresh".
        manager.orderCache.order = order("b1")
        comeToForeground()
        assertEquals("hh_broad_order_card", card.name)
        assertEquals(mapOf("oid" to "b1", "order_type" to 1, "play_txt" to null, "state" to "show"), card.data)

        comeToForeground()
        assertEquals("refresh", card.data["state"])
    }

    @Test
    fun expiredOrderIsCancelledWhenTheToggleAllowsClearing() {
        manager.orderCache.order = order("b2")
        comeToForeground()
        // An expiry of 0 seconds, combined with allow_clear_when_memory_expired=1, lets the cache
        // drop an order older than 0 s.
        setToggle("kfdriver_broadorder_cache", "cache_expire_time_second" to 0)
        setToggle("kfdriver_broadorder_cache_fix", "allow_clear_when_memory_expired" to 1)
        // The 2 ms sleep makes the cached order's age exceed the 0 s expiry before the second
        // foreground.
        Thread.sleep(2)
        comeToForeground()

        assertTrue(manager.orderCache.isEmpty)
        assertEquals("cancel", card.data["state"])
    }

    @Test
    fun servedOrderThatEndedInTheBackgroundEndsItsCard() {
        // The card already shows b3, and the served order b3 has status 5. The test expects this
        // to end the card and clear the served order on the next foreground.
        card.data = mapOf("oid" to "b3")
        OrderServingService.getInstance().orderCache.order = NOrderInfo().apply { mOrderId = "b3"; mStatus = 5 }
        comeToForeground()

        assertEquals("cancel", card.data["state"])
        assertNull(OrderServingService.getInstance().orderCache.order)
    }

    @Test
    fun serialOrderCardAnswerIsPostedAsTheOrderOrAsItsFailure() {
        val seen = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                seen += intent
            }
        }
        LocalBroadcastManagerUtils.registerLocalBroadcast(receiver, "action_serial_view_show", "action_serial_received_view_show")
        // A direct success response posts action_serial_view_show carrying order s2, with the pull
        // type taken from the callback's second argument (2).
        OrderCardCallback("s1", 2).onReceiveResponse(null, NOrderCardResponse(order("s2")))
        // The server gets no routes, so this real request reaches the callback's failure path.
        // That path posts action_serial_received_view_show with the strive oid s1.
        val server = serve()
        NetClient.getInstance().execute(NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl)
                .path("dOrderCard").build(), OrderCardCallback("s1", 2))
        // The two broadcasts are delivered on the looper, so the test waits until both have
        // arrived before unregistering.
        idleUntil { seen.size == 2 }
        server.stop()
        LocalBroadcastManagerUtils.unregisterLocalBroadcast(receiver)

        val shown = seen[0].getSerializableExtra("param_serial_broad_order") as BroadOrder
        assertEquals("s2" to 2, shown.orderId to shown.mPullType)
        assertEquals("action_serial_received_view_show", seen[1].action)
        assertEquals("s1", seen[1].getStringExtra("param_serial_strive_oid"))
    }
}

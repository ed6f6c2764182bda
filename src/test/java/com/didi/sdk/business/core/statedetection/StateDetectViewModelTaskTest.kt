/*
 * Runs the cyborg-order and heat-map recommendation task on the main dispatcher against stubbed
 * endpoints. It checks which lists and which status kind the view model ends up with. runTask
 * waits for the coroutine job to finish, so each check sees the final state. JUnit makes a new
 * test instance, and so a new view model, for each test method.
 */
package com.didi.sdk.business.core.statedetection

import com.didi.sdk.business.core.statedetection.data.StateDetectStatus
import com.didi.sdk.business.core.statedetection.viewmodel.RequestCyborgOrderAndHotMapRecommend
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateDetectViewModelTaskTest {

    private val viewModel = StateDetectViewModel()

    /**
     * The task runs on the main dispatcher, so idleUntil keeps the looper running until the job
     * completes.
     */
    private fun runTask() {
        val job = GlobalScope.launch(Dispatchers.Main) { RequestCyborgOrderAndHotMapRecommend(viewModel).invoke(this) }
        idleUntil { job.isCompleted }
    }

    @Test
    fun ordersAndHotAreasFromTheServerReachTheViewModel() {
        // A status is present here. The second test leaves it unset and expects no kind.
        viewModel._stateDetectStatus.value = StateDetectStatus()
        val server = serve(ORDERS to """{"errno":0,"orderList":[{"order_id":"1"},{"order_id":"2"}]}""",
                HOT_AREAS to """{"errno":0,"recommendList":[{"name":"Station"}]}""")
        runTask()
        server.stop()

        val data = viewModel._stateDetectCommonData.value!!
        assertEquals(listOf("1", "2"), data.stateDetectSelectOrderList!!.map { it["order_id"].asString })
        assertEquals("Station", data.stateDetectHotMapRecommendList!!.single()["name"].asString)
        assertEquals(StateDetectStatus.Kind.NORMAL, viewModel._stateDetectKind.value)
    }

    @Test
    fun aRefusedOrMissingAnswerLeavesOnlyItsListEmpty() {
        // A non-zero errno leaves the order list null. The hot-area answer still gives an empty
        // but non-null list.
        val server = serve(ORDERS to """{"errno":20001,"errmsg":"offline"}""",
                HOT_AREAS to """{"errno":0,"recommendList":[]}""")
        runTask()
        assertNull(viewModel._stateDetectCommonData.value!!.stateDetectSelectOrderList)
        assertEquals(0, viewModel._stateDetectCommonData.value!!.stateDetectHotMapRecommendList!!.size)
        assertNull(viewModel._stateDetectKind.value)

        server.stop()
        // A server with no routes leaves both lists null.
        val none = serve()
        runTask()
        none.stop()
        assertEquals(null to null, viewModel._stateDetectCommonData.value!!.let {
            it.stateDetectSelectOrderList to it.stateDetectHotMapRecommendList })
    }

    companion object {
        /**
         * Request paths the stub answers, shared by both tests.
         */
        const val ORDERS = "biz-api/v1/driver/dGetCyborgOrderList/index"
        const val HOT_AREAS = "biz-api/v1/driver/dHeatMapRecommend"
    }
}

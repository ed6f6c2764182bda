/*
 * Reports walk navigation display events to OmegaSDK, tagging each with a status code and, when
 * present, the order id; the event name is picked from the entrance key.
 */
package com.didi.sdk.walknavigationline.util

import com.didichuxing.omega.sdk.init.OmegaSDK

object WalkNavigationOmegaUtil {

    const val STATUS_REQUEST_FAILED = 1 //请求失败
    const val STATUS_RESULT_STRAIGHT_LINE = 2 //返回数据为直线的结果
    const val STATUS_NO_RESULT = 3 //无步行线路数据
    const val STATUS_RESULT_CURVE = 4 //返回数据为可用
    const val STATUS_LOCATION_FAILED = 5 //定位失败
    const val STATUS_OVER_DISTANCE_LIMIT = 6 //长度过短或过长

    /**
     * 埋点：步行导航线路展示
     */
    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val params = hashMapOf<String, Any>()
        // A null or blank orderId is left out of params instead of being sent empty.
        orderId?.let {
            if (it.isNotBlank()) {
                params["orderId"] = it
            }
        }
        params["status"] = status
        // Unknown entrance values get the same event name as WAIT_PICK_ENTRANCE, e.g. "order_end"
        // gives map_finish_walk_navigation_sw but "foo" gives map_walk_navigation_sw.
        val omegaId = when (entranceSence) {
            WalkNavigationConstant.WAIT_PICK_ENTRANCE -> {
                "map_walk_navigation_sw"
            }
            WalkNavigationConstant.ON_TRIP_ENTRANCE -> {
                "map_dropoff_walk_navigation_sw"
            }
            WalkNavigationConstant.ORDER_END_ENTRANCE -> {
                "map_finish_walk_navigation_sw"
            }
            else -> {
                "map_walk_navigation_sw"
            }
        }
        OmegaSDK.trackEvent(
            omegaId, params
        )
    }

}

/*
 * Holds shared walk navigation constants: distance bounds, the entrance keys that say where a
 * request comes from, and the request host and path.
 */
package com.didi.sdk.walknavigationline.util

class WalkNavigationConstant {
    companion object {

        const val DISTANCE_MIN = 20

        const val DISTANCE_MAX = 400

        const val ON_TRIP_ENTRANCE = "on_trip" // 行程中请求 key

        const val ORDER_END_ENTRANCE = "order_end" // 订单结束后请求 key

        const val WAIT_PICK_ENTRANCE = "wait_pick" // 等待接驾请求 key

        const val HOST = "https://api.example/"

        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"
    }
}

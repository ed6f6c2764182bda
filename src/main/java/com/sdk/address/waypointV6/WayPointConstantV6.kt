/*
 * Holds a shared constant for the waypoint address editing view.
 */
package com.sdk.address.waypointV6

object WayPointConstantV6 {

    // 编辑状态编辑孔位显示个数
    const val ADDRESS_EDIT_VIEW_COUNT = 2
}

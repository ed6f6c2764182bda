package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder

/** The view of a serial (next) order offered during a trip. */
interface ISerialOrderView {
    fun onCreateView()
    fun onDestroyView()
    fun showOrder(order: BroadOrder)
    fun showSpeedOrder(order: BroadOrder)
    fun hideOrder()
    /** The offer clashes with a broad order waiting to be taken. */
    fun onOrderConflict()
}

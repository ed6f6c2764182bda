/*
 * Drives the cancel-confirmation fragment t. It can request cancellation of an order and closes t
 * when certain broadcasts arrive. handlerReceiver maps each broadcast action to a close decision.
 * Passenger or driver cancellation, and a serial-view show, close t unconditionally. The
 * destination-change, departure-change and safety-tip actions each pull an order id from the
 * intent, using a different parser for each. They close t only when OrderServingService's order
 * manager returns an order for that id. Unknown actions and intents without an action do nothing.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.view.base.PresenterGroup
import com.peltelin.driver.order_serving.modifydeparture.ModifyDepartureHelper
import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.serving.util.OrderCancelHelper

class CancelConfirmPresenter(context: Context?, bundle: Bundle?) : PresenterGroup<CancelConfirmFragment>(context, bundle) {

    fun cancelOrder(oid: String?) {
        // A null id skips the call. The other two arguments are always passed as null.
        if (oid != null) {
            OrderCancelHelper.cancelOrder(oid, null, null)
        }
    }

    fun handlerReceiver(intent: Intent?) {
        // Returns early when either the intent or its action is null.
        val action = intent?.action ?: return
        when (action) {
            "action_order_cancel_by_passenger", "action_order_canceled_by_driver" -> {
                t.close()
            }
            "action_serial_view_show" -> {
                t?.close()
            }
            "action_request_modify_destination" -> {
                val model: RequestModifyDestinationModel? = intent
                        .getSerializableExtra("dataModel") as? RequestModifyDestinationModel

                var oid = model?.oid

                // The id may be null when the extra is missing or not a
                // RequestModifyDestinationModel. Whatever getOrder returns then decides whether to
                // close.
                val fetchOrder = OrderServingService.getInstance().getOrderManager().getOrder(oid)

                if (fetchOrder != null) {
                    t.close()
                }
            }
            "action_destination_modified_by_passenger" -> {
                // 乘客修改目的地的推送
                val model = ModifyDestinationHelper.getResultModel(intent)
                var oid = model?.oid

                val fetchOrder = OrderServingService.getInstance().getOrderManager().getOrder(oid)

                if (fetchOrder != null) {
                    t.close()
                }
            }
            "action_departure_modified_by_passenger" -> {
                // 乘客修改了上车点的推送
                var oid = ModifyDepartureHelper.parseModifyDepartureResult(intent)?.data?.orderId

                // The order id is read through result, then data, then orderId, and any null link
                // yields a null id.
                val fetchOrder = OrderServingService.getInstance().getOrderManager().getOrder(oid)

                if (fetchOrder != null) {
                    t.close()
                }
            }
            "action_show_order_safety_tips" -> {
                // The "params_oid" key is the same key that CancelConfirmActivity uses for the
                // order id.
                val orderId = intent?.getStringExtra("params_oid")

                val fetchOrder = OrderServingService.getInstance().getOrderManager().getOrder(orderId)
                if (fetchOrder != null) {
                    t.close()
                }
            }
        }
    }
}

/*
 * Shows the reassign offer passed in the arguments and lets the driver either cancel the order
 * through the presenter or keep it by closing the host activity. onCreate builds the presenter
 * from the context and arguments. It then registers one local receiver for seven order-change
 * actions, and every intent that receiver gets goes to the presenter. onDestroy unregisters that
 * receiver. Fragment order runs onCreate before onCreateView, so the presenter exists before any
 * click or broadcast can reach it.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse

/** Offers the driver to hand the order on instead of cancelling it; closes when the order changes elsewhere. */
class CancelConfirmFragment : Fragment() {

    private lateinit var presenter: CancelConfirmPresenter

    /**
     * Built with the fragment but registered only in onCreate, after the presenter is set, so
     * onReceive never meets an uninitialized presenter.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            presenter.handlerReceiver(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_main_fragment_order_cancel_confirm, container, false)
        val oid = arguments?.getString("params_oid")
        // A missing or differently typed "params_data" gives null here, so both texts below are
        // set to null and the views show nothing.
        val info = arguments?.getSerializable("params_data") as? PreCancelInfoResponse.CancelInfo.ReassignInfo
        view.findViewById<TextView>(R.id.cancel_confirm_title).text = info?.title
        view.findViewById<TextView>(R.id.cancel_confirm_content).text = info?.content
        view.findViewById<View>(R.id.cancel_confirm_cancel_btn).setOnClickListener {
            presenter.cancelOrder(oid)
        }
        // Keeping the order only finishes the host activity; no request is sent.
        view.findViewById<View>(R.id.cancel_confirm_keep_btn).setOnClickListener { close() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CancelConfirmPresenter(context, arguments)
        presenter.attachView(this)
        LocalBroadcastManagerUtils.registerLocalBroadcast(
            receiver,
            "action_order_cancel_by_passenger", "action_order_canceled_by_driver", "action_serial_view_show",
            "action_request_modify_destination", "action_destination_modified_by_passenger",
            "action_departure_modified_by_passenger", "action_show_order_safety_tips"
        )
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no broadcast reaches the presenter once the
        // fragment is gone.
        LocalBroadcastManagerUtils.unregisterLocalBroadcast(receiver)
        super.onDestroy()
    }

    fun close() {
        activity?.finish()
    }
}

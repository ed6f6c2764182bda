/*
 * Shows a dispatch's status text from the view model's live data, asks for the detail of the
 * dispatch named by the dispatch_id extra, and shows the pop_info popup once; the view model's
 * polling is stopped when the activity is destroyed.
 */
package com.didi.sdk.business.core.dispatch.activity

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.dispatch.DispatchViewModel
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.google.gson.Gson

/** The driver has arrived at the dispatch's place and waits: the dispatch's state, polled, and its popup. */
class DispatchWaitActivity : FragmentActivity() {

    private lateinit var viewModel: DispatchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_dispatch_activity_wait)
        val status = findViewById<TextView>(R.id.dispatch_wait_status)
        viewModel = ViewModelProvider(this).get(DispatchViewModel::class.java)
        viewModel.dispatchData.observe(this) { status.text = it.statusText }
        // Without a dispatch_id extra no detail is requested and the status text stays unset.
        intent.getStringExtra("dispatch_id")?.let { viewModel.getOnceDispatchDetailData(it, null) }
        // Only on a fresh start, so a recreated activity does not show the popup a second time.
        intent.getStringExtra("pop_info")?.takeIf { savedInstanceState == null }?.let {
            val popInfo = Gson().fromJson(it, DispatchDmcData.PopInfo::class.java)
            DispatchDialogUtils.showEnvelopeDialog(supportFragmentManager, this, popInfo)
        }
    }

    override fun onDestroy() {
        // onDestroy also runs on recreation, where the activity-scoped view model survives; the
        // new onCreate then asks for the detail again.
        viewModel.stopPollDispatchDetail()
        super.onDestroy()
    }
}

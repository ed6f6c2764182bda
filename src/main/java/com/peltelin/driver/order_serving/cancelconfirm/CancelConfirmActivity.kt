/*
 * Hosts the order cancel-confirmation screen. actionStart packs the order id and reassign info
 * into an Intent and launches the screen. onCreate then hands those same extras unchanged to a
 * CancelConfirmFragment, which reads them. The screen turns off the footer and the float and
 * message windows, and reports itself as serving. Back simply finishes the activity.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse

class CancelConfirmActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        footerStyle = FooterStyle.Builder()
                .setEnabled(false)
                .build()
        showFloatWindow = false
        showMsgWindow = false
        setContentView(R.layout.hh_main_activity_order_cancel_confirm)
        // The fragment gets the activity's own extras bundle, so "params_oid" and "params_data"
        // set in actionStart reach it under the same keys.
        addFragment(this, R.id.activity_order_cancel_confirm, CancelConfirmFragment().apply {
            arguments = intent.extras
        })

        ErrorReporter.getInstance().register(this)
    }

    override fun isServing(): Boolean {
        return true
    }

    /**
     * Back finishes the activity directly and does not call super.
     */
    override fun onBackPressed() {
        finish()
    }

    fun addFragment(activity: FragmentActivity, resourceId: Int, fragment: Fragment) {
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Tagged with the fragment's simple class name, for example "CancelConfirmFragment".
        transaction.add(resourceId, fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context?, orderId: String, mvpInfo: PreCancelInfoResponse.CancelInfo.ReassignInfo) {
            // With a null context, the current top activity from BaseRawActivity is used instead.
            val startContext = context ?: BaseRawActivity.getTopActivity()
            val intent = Intent(startContext, CancelConfirmActivity::class.java)
            intent.putExtra("params_oid", orderId)
            intent.putExtra("params_data", mvpInfo)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (startContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startContext.startActivity(intent)
        }
    }

}

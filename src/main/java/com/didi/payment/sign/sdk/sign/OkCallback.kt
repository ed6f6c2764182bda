/*
 * Dialog OK listener that passes the activity given at construction to PayUtils.handleConfirm when
 * OK is pressed.
 */
package com.didi.payment.sign.sdk.sign

import androidx.fragment.app.FragmentActivity

import com.didi.payment.base.utils.PayUtils
import com.didi.payment.base.view.PayDialog

internal class OkCallback(private val activity: FragmentActivity) : PayDialog.OnOkListener {
    override fun onOk() {
        PayUtils.handleConfirm(activity)
    }
}

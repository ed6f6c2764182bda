package com.didi.sdk.business.core.dispatch.component

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/** The popup (red envelope) of a dispatch: its text and a button that closes it. */
class EnvelopeDialog(private val ctx: Context, private val popInfo: DispatchDmcData.PopInfo?) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(ctx)
            .setMessage(popInfo?.content())
            .setPositiveButton(R.string.hh_dispatch_know, null)
            .create()
}

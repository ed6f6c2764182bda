/*
 * A dialog fragment that shows a dispatch popup's content with one button, which only closes it.
 */
package com.didi.sdk.business.core.dispatch.component

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/** The popup (red envelope) of a dispatch: its text and a button that closes it. */
class EnvelopeDialog() : DialogFragment() {

    /**
     * The content goes into arguments rather than a field, so it is still there when the system
     * recreates the fragment through the no-argument constructor.
     */
    constructor(ctx: Context, popInfo: DispatchDmcData.PopInfo?) : this() {
        arguments = Bundle().apply { putString("content", popInfo?.content()) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString("content"))
            .setPositiveButton(R.string.hh_dispatch_know, null)
            .create()
}

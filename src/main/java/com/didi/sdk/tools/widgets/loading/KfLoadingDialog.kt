/*
 * A dialog showing the kf_loading_dialog layout, themed KfLoadingDialog by default. setMessage
 * fills its message view and hides that view when the message is null or empty.
 */
package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.didi.sdk.tools.widgets.R

/** A loading indicator over the page (dimmed unless made with [R.style.KfDialogWithoutDim]). */
class KfLoadingDialog @JvmOverloads constructor(
        context: Context,
        themeResId: Int = R.style.KfLoadingDialog
) : Dialog(context, themeResId) {

    init {
        setContentView(R.layout.kf_loading_dialog)
    }

    fun setMessage(message: CharSequence?) {
        // requireViewById throws if the layout has no loading_message view.
        requireViewById<TextView>(R.id.loading_message).apply {
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}

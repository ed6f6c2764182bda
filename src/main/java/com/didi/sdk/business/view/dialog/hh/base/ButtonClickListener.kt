/*
 * Handles a click on one dialog button. It drops rapid repeat clicks and stops the fragment's
 * auto-dismiss timer. It then reports the button's click event and runs the button action, either
 * directly or through dismissThen when a scheme was handled. Last, it passes the notice parameters
 * to the configured dialog callback.
 */
package com.didi.sdk.business.view.dialog.hh.base

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils

internal class ButtonClickListener(
    private val textView: TextView,
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    private val index: Int,
    private val fragment: AbsDialogFragment,
    private val buttons: MutableList<*>?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (ClickUtils.isFastClick()) {
            return
        }

        // The timer is cancelled and cleared before the action runs, so its finish cannot dismiss
        // the dialog during the click.
        fragment.dismissTimer?.cancel()
        fragment.dismissTimer = null

        buttonInfo.clickEvent?.let { clickEvent ->
            clickEvent
                .takeIf { !StringUtils.isEmpty(it.id) }
                ?.let {
                    // The event is tracked only when it has a non-empty id.
                    ErrorReporter.getInstance().trackEvent(it.id, it.params)
                }
        }

        // When scheme_type is 0, handleScheme is never called, and the action runs at once instead
        // of after dismissal.
        val shouldPostDelayed = buttonInfo.scheme_type != 0 &&
            AbsDialogFragment.SchemeHandler.handleScheme(fragment.requireActivity(), buttonInfo)

        if (shouldPostDelayed) {
            val runnable = Runnable { fragment.handleButtonAction(textView, buttonInfo) }
            fragment.dismissThen(runnable)
        } else {
            fragment.handleButtonAction(textView, buttonInfo)
        }

        // The callback is reached only when notices are enabled and noticeParam is non-null and
        // non-empty.
        if (buttonInfo.isNoticeEnabled()) {
            val noticeParams = buttonInfo.noticeParam
            if (!noticeParams.isNullOrEmpty()) {
                DialogService.getInstance().dialogConfig?.callback?.notifyDialogAction(buttonInfo.noticeParam)
            }
        }
    }
}

/*
 * Handles a tap on one dialog button: repeat taps that come too fast are ignored, the dialog's
 * auto-dismiss countdown is cancelled and cleared, and the button's click event is tracked. The
 * click is then handed to the dialog's handleButtonClick, either at once or after the dialog is
 * dismissed. Last, the button's notice parameter may be forwarded to the configured dialog
 * callback.
 */
package com.didi.sdk.business.view.dialog.kf.base

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils

/**
 * 监听按钮点击，消失弹层
 */
internal class ButtonClickListener(
    private val textView: TextView,
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    private val dialog: AbsDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        // 取消计时
        dialog.dismissTimer?.cancel()
        // Clearing the field as well as cancelling means the dialog no longer holds a stopped
        // timer.
        dialog.dismissTimer = null

        // button click埋点
        buttonInfo.clickEvent?.let {
            // An event whose id is empty is dropped without being tracked.
            it.takeUnless { StringUtils.isEmpty(it.id) }?.let { event ->
                ErrorReporter.getInstance().trackEvent(event.id, event.params)
            }
        }

        // Short-circuit: jumpScheme is called only when scheme_type is non-zero. Deferred handling
        // is chosen only when that jump returns true.
        val shouldDismiss = buttonInfo.scheme_type != 0 &&
                AbsDialogFragment.jumpScheme(
                    dialog.requireActivity(), buttonInfo
                )
        if (shouldDismiss) {
            // 弹层消失后再处理按钮点击
            dialog.runAfterDismiss(Runnable {
                dialog.handleButtonClick(
                    textView,
                    buttonInfo
                )
            })
        } else {
            dialog.handleButtonClick(textView, buttonInfo)
        }

        // 下发 noticeParam
        if (buttonInfo.needNoticeParam()) {
            buttonInfo.noticeParam?.let {
                // An empty notice string is not forwarded.
                if (it.isNotEmpty()) {
                    DialogService.getInstance()
                        .getDialogConfig()
                        ?.callback
                        ?.notifyDialogAction(it)
                }
            }
        }
    }

}

/*
 * Gives the HH dialogs the KF dialog base under the method names the HH dialogs call, with each
 * wrapper passing straight through to its KF counterpart. It also swaps in its own dismiss timer
 * and button click listener, so every dialog built on it gets them from the base's onViewCreated.
 */
package com.didi.sdk.business.view.dialog.hh.base

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment as KfAbsDialogFragment

/** The HH dialogs' base: the KF one, under the names the HH parts call. */
abstract class AbsDialogFragment(dialogInfo: DialogInfo?) : KfAbsDialogFragment(dialogInfo) {

    /**
     * Passes straight through to the KF jumpScheme, so it returns false when no scheme callback is
     * configured and true once the callback has been handed the button.
     */
    object SchemeHandler {
        fun handleScheme(activity: Activity, buttonInfo: DialogInfo.DialogButtonInfo) =
                KfAbsDialogFragment.jumpScheme(activity, buttonInfo)
    }

    fun handleButtonAction(textView: TextView, buttonInfo: DialogInfo.DialogButtonInfo) = handleButtonClick(textView, buttonInfo)

    fun dismissThen(runnable: Runnable) = runAfterDismiss(runnable)

    fun updateCountDown(leftSeconds: Int, shownSeconds: Int) = updateDismissTimer(leftSeconds, shownSeconds)

    fun dismissAfterDuration(shownSeconds: Long) = finishDismissTimer(shownSeconds)

    /**
     * The timer gets the full duration twice, a one-second step and this fragment, the same
     * arguments the KF default timer gets.
     */
    override fun newDismissTimer(durationMs: Long): LocalCountDownTimer =
            DismissCountDownTimer(durationMs, durationMs, 1000L, this)

    /**
     * Unlike the KF default, the listener also gets the button's index and a separate mutable copy
     * of the whole button list, so changing it leaves the dialog's own list alone.
     */
    override fun newButtonClickListener(view: TextView, buttonInfo: DialogInfo.DialogButtonInfo, index: Int,
                                        buttons: List<DialogInfo.DialogButtonInfo>): View.OnClickListener =
            ButtonClickListener(view, buttonInfo, index, this, buttons.toMutableList())
}

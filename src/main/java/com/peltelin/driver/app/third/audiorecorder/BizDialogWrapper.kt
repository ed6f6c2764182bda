/*
 * Lets the recorder SDK close a DialogFragment through its business dialog interface.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * 业务弹窗包装
 */
class BizDialogWrapper internal constructor(private val dialog: DialogFragment) :
    AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog {
    override fun dismiss() {
        // Dismisses even after the host has saved its state, instead of throwing.
        dialog.dismissAllowingStateLoss()
    }
}

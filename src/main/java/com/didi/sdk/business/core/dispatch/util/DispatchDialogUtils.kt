/*
 * Shows dialogs during dispatch from push message data. getDmcHookInfo parses the message body's
 * hook JSON into dialog info that a caller can pass to showCommonDialog. showCommonDialog fills in
 * a default button when the list is empty, stretches the show time to cover button countdowns and
 * hands the info to DialogService. showEnvelopeDialog shows an EnvelopeDialog through
 * DialogFragmentHelper when the pop info has content.
 */
package com.didi.sdk.business.core.dispatch.util

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.push.message.DmcMsg
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopeDialog
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.DialogFragmentHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * 派单期间的弹窗工具类
 */
object DispatchDialogUtils {

    /**
     * HookInfo 解析
     */
    fun getDmcHookInfo(dmcMsg: DmcMsg<DispatchDmcData.Data>): DialogServiceProvider.DialogInfo? {
        // Only JsonSyntaxException is caught; it is logged and yields null, as does an empty hook
        // string.
        try {
            if (!TextUtils.isEmpty(dmcMsg.body.hookInfoJson())) {
                return Gson().fromJson(dmcMsg.body?.hookInfoJson(), DispatchDmcData.ExceptionInfo::class.java).toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            Logger.getInstance().info("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return null
    }

    fun showCommonDialog(context: Context, hookInfo: DialogServiceProvider.DialogInfo?) {
        if (hookInfo == null || TextUtils.isEmpty(hookInfo.title)) {
            return
        }

        // 弹窗展示时长至少覆盖按钮倒计时
        val buttonSize = hookInfo.button?.size
        // Uses the longest button countdown times 1000; for example, countdowns 3 and 5 give 5000.
        // A missing list (null size), an empty list or more than two buttons give -1.
        val btnTimeSpan = when {
            buttonSize == 2 -> {
                kotlin.math.max(hookInfo.button!![0].btnCountDown, hookInfo.button!![1].btnCountDown) * 1000L.toInt()
            }
            buttonSize == 1 -> {
                hookInfo.button!![0].btnCountDown * 1000L.toInt()
            }
            buttonSize == 0 -> {
                // An empty button list gets one highlighted default button of type 2 with the
                // hh_dispatch_know text.
                val list = kotlin.collections.ArrayList<DialogServiceProvider.DialogInfo.DialogButtonInfo>()
                val it = DialogServiceProvider.DialogInfo.DialogButtonInfo()
                it.text = context.getString(R.string.hh_dispatch_know)
                it.is_highlight = true
                it.type = 2
                list.add(it)
                hookInfo.button = list
                -1
            }
            else -> -1
        }
        // showTime can only be raised here, never lowered: showTime 3000 with a span of 5000
        // becomes 5000, while a span of -1 leaves any non-negative showTime unchanged.
        hookInfo.showTime = kotlin.math.max(hookInfo.showTime, btnTimeSpan)

        DialogService.getInstance().showDialog(context, hookInfo)
    }

    fun showEnvelopeDialog(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        if (popInfo != null && !TextUtils.isEmpty(popInfo.content())) {
            DialogFragmentHelper.getInstance()
                    .showDialog(supportFragmentManager, EnvelopeDialog(context, popInfo), 0)
        }
    }
}

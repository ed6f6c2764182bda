/*
 * Provides the recorder SDK's permission tips float card by attaching a card layout to the current
 * activity's decor view. Each call looks the card up by id and inflates it into the root only when
 * it is absent, so repeated calls reuse one card. setContent writes text into the card's content
 * view, while setTitle leaves the card unchanged and only returns itself for chaining.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 录音权限提示卡片视图
 */
class PermissionTipsCardView internal constructor(private val context: Context) :
    AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {

    private fun getPermissionTipsCardView(): View? {
        // If the context is not a FragmentActivity, or its decor view is not a FrameLayout, no
        // card is created and null is returned.
        val activity = context as? FragmentActivity
        val decorView = activity?.window?.decorView as? FrameLayout
        return decorView?.let { root ->
            var permissionTipsCardView =
                root.findViewById<View>(R.id.permissionTips)
            if (permissionTipsCardView == null) {
                // With attachToRoot set to true, inflate returns the root rather than the card, so
                // the card is found by id again.
                permissionTipsCardView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.hh_layout_permission_tips_card,
                        root,
                        true
                    ).findViewById(R.id.permissionTips)
            }
            permissionTipsCardView
        }
    }

    override fun getView(): View? {
        return getPermissionTipsCardView()
    }

    override fun setContent(content: String?): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {
        val permissionTipsCardView = getPermissionTipsCardView()
        val textView =
            permissionTipsCardView?.findViewById<KfTextView?>(R.id.permissionTipsContentView)
        textView?.text = content
        return this
    }

    override fun setTitle(title: String?): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {
        return this
    }

}

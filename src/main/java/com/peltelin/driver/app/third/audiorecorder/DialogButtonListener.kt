/*
 * Routes dialog button clicks to one of two optional actions: button type 1 runs the confirm
 * action, and any other type runs the cancel action.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * 按钮点击监听
 */
internal class DialogButtonListener(
    private val confirmAction: Runnable?,
    private val cancelAction: Runnable?
) : DialogServiceProvider.OnClickListener {

    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        when (buttonType) {
            1 -> {
                confirmAction?.run()
            }

            else -> {
                cancelAction?.run()
            }
        }
    }
}

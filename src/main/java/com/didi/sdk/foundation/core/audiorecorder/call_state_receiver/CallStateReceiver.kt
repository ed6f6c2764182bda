/*
 * Reports whether the phone is ringing or in a call. isCalling asks TelephonyManager through the
 * application context. If there is no context, no manager, or the query throws, it falls back to
 * currCallState, which nothing in this class assigns, so it stays idle.
 */
package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver

import android.content.Context
import android.telephony.TelephonyManager

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.peltelin.driver.util.ServiceUtils

class CallStateReceiver {

    companion object {
        private var currCallState = TelephonyManager.CALL_STATE_IDLE
        fun isCalling(context: Context?): Boolean {
            val tm = context?.applicationContext?.let {
                ServiceUtils.getSystemService(it, Context.TELEPHONY_SERVICE)
            } as? TelephonyManager
            var state = currCallState
            if (tm != null) {
                try {
                    state = tm.callState
                    AudioRecordBizHolder.getLogger().log("CallStateReceiver -> 通话状态：$state")
                } catch (e: Exception) {
                }
            }
            // An active call (OFFHOOK) and ringing both return true; idle returns false.
            return state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING
        }
    }
}

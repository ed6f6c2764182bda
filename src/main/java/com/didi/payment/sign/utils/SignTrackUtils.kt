package com.didi.payment.sign.utils

import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.track.TrackUtil

/** Tracks the steps of a sign flow (event kf_pay_sign_<step>) with the flow's params. */
class SignTrackUtils private constructor() {

    fun track(activity: FragmentActivity?, params: Map<String, Any?>?, step: String) {
        activity ?: return
        val event = HashMap<String, Any>()
        params?.forEach { (key, value) -> if (value != null) event[key] = value }
        TrackUtil.track(activity, "kf_pay_sign_$step", event)
    }

    companion object {
        @JvmStatic
        val instance: SignTrackUtils by lazy { SignTrackUtils() }
    }
}

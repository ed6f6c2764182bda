package com.didi.sdk.business.api

import android.view.Gravity
import android.widget.Toast
import com.didi.sdk.business.api.model.toast.ToastConfig
import com.didi.sdk.business.api.model.toast.ToastStyle

/** Shows the app's toasts in the style set at the start: [ToastStyle.KF] centred, [ToastStyle.HH] where the system puts them. */
class ToastManager private constructor() {

    private lateinit var config: ToastConfig

    fun init(config: ToastConfig) {
        this.config = config
    }

    @JvmOverloads
    fun showToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(config.app, text, duration).apply {
            if (config.toastStyle == ToastStyle.KF) setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    /** A toast that stays longer. */
    fun showInfoToast(text: String?) = showToast(text, Toast.LENGTH_LONG)

    companion object {
        private val INSTANCE = ToastManager()

        @JvmStatic
        fun getInstance(): ToastManager = INSTANCE
    }
}

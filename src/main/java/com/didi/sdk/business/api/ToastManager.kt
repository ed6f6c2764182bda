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

    fun showToast(text: String) {
        Toast.makeText(config.app, text, Toast.LENGTH_SHORT).apply {
            if (config.toastStyle == ToastStyle.KF) setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    companion object {
        private val INSTANCE = ToastManager()

        @JvmStatic
        fun getInstance(): ToastManager = INSTANCE
    }
}

package com.peltelin.driver.order_serving.cancelconfirm

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.ToggleServiceProvider

internal object Hundredfiftyiqgnle2Closure : () -> ToggleServiceProvider.Toggle? {
    override fun invoke(): ToggleServiceProvider.Toggle? {
        return AbManager.getInstance().getToggle("hh_hummer_driver_cancel_confirm_toggle")
    }
}

/*
 * Each invoke returns the AbManager toggle named "hh_hummer_driver_cancel_confirm_toggle", fetched
 * freshly every time.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import com.didi.sdk.business.api.AbManager
import com.didichuxing.apollo.sdk.IToggle

internal object Hundredfiftyiqgnle2Closure : () -> IToggle? {
    override fun invoke(): IToggle? {
        return AbManager.getInstance().getToggle("hh_hummer_driver_cancel_confirm_toggle")
    }
}

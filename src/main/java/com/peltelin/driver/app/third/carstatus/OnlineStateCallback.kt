/*
 * Listens for SDK state callbacks. When a callback reports a nonzero result while the driver is
 * online, it resets the online state to the provider's default.
 */
package com.peltelin.driver.app.third.carstatus

import com.didi.sdk.business.api.BusinessCallbacks
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

internal object OnlineStateCallback : BusinessCallbacks.StateListener {

    override fun handleCallback(result: Int) {
        if (result != 0 && OnlineStateBusinessService.getInstance().isOnline) {
            // 回调结果非0且当前在线时，设置为默认状态
            OnlineStateBusinessService.getInstance().setState(OnlineStateBusinessServiceProvider.Provider.getDefaultState())
        }
    }

}

/*
 * Builds a MicPermissionChecker from the provider's managers. The activity is passed as a lambda,
 * so it is read from the current service config when called.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker

internal class Hundredfiftygwgarkbjv2Closure8(private val provider: AudioRecordServiceProviderImpl) :
    () -> MicPermissionChecker {

    override fun invoke(): MicPermissionChecker = MicPermissionChecker({
        // Yields null when the provider has no current service config.
        provider.currentServiceConfig?.activity
    }, provider.passportManager, provider.onlineStateManager, provider.orderServingManager, provider.bizViewService)

}

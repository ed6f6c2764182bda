package com.didi.sdk.foundation.core.audiorecorder

internal class Hundredfiftygwgarkbjv2Closure3(private val provider: AudioRecordServiceProviderImpl) :
    () -> AudioRecordListenerDispatcher {

    // Each manager is looked up lazily from the current service config, which may be absent.
    override fun invoke(): AudioRecordListenerDispatcher = AudioRecordListenerDispatcher({
        provider.currentServiceConfig?.bizManagers?.passportManager
    }, {
        provider.currentServiceConfig?.bizManagers?.onlineStateManager
    }, {
        provider.currentServiceConfig?.bizManagers?.orderServingManager
    }, {
        provider.currentServiceConfig?.bizManagers?.ttsService
    })

}

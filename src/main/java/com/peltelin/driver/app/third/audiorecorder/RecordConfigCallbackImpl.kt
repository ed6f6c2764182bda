/*
 * When the record config loads, initializes the shared AudioRecordService with that config and an
 * anonymous AudioRecordServiceConfig. The anonymous config supplies the environment check, the
 * current activity, the application context and the business managers. The managers are built from
 * the same config once per onSucceed call and are reused on every getBizManagers call.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didichuxing.security.safecollector.SecurityInfo

/**
 * @desc 录音初始化回调实现类
 */
class RecordConfigCallbackImpl internal constructor(private val application: Application) :
    AudioRecorderInitHelper.LoadRecordConfigCallback {

    override fun onSucceed(recordConfig: AudioRecorderInitHelper.BizAudioRecordConfig) {
        AudioRecordService.getInstance().init(
            recordConfig,
            object : AudioRecordServiceConfig() {
                private val bizManagers = AudioRecorderInitHelper.BizManagers(recordConfig)

                override fun checkEnvironment(): Boolean {
                    return SecurityInfo.checkEnvironment(application)
                }

                override fun getActivity(): FragmentActivity? {
                    // The activity is read on each call rather than stored; a current activity
                    // that is not a FragmentActivity yields null.
                    val activity = ContextProviderService.getInstance()
                        .getCurrentActivity() as? FragmentActivity
                    return activity
                }

                override fun getContext(): Context {
                    // The application context is returned, so the config holds no activity
                    // reference.
                    return application
                }

                override fun getBizManagers(): AudioRecordServiceConfig.AudioRecordBizManagers {
                    return bizManagers
                }

            })
    }

}

/*
 * Wraps the AudioRecordManager lookup as a function value, so callers invoke the provider instead
 * of calling getInstance.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.AudioRecordManager

/**
 * 提供singleton的方式获取音频录制能力
 *
 */
internal object AudioRecordManagerProvider : () -> AudioRecordManager {
    override fun invoke(): AudioRecordManager {
        // This provider keeps no reference of its own and looks up the manager on every call.
        return AudioRecordManager.getInstance()
    }
}

/*
 * Supplies the recording directory, a fixed folder inside the app's internal files directory,
 * creating it on each call before returning it.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.app.HHDriverApplication
import java.io.File

/**
 * 录音目录
 * 默认存储在应用内部存储中
 */
internal object AudioDirSupplier : () -> File {

    override fun invoke(): File {
        val context = HHDriverApplication.getInstance()
        val audioDir = File(context.filesDir, "hh_audio_dir")
        //需要保证目录存在
        audioDir.mkdirs()
        return audioDir
    }
}

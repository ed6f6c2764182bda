/*
 * Callback that clears the app's data and then kills its own process, with exitProcess(0)
 * following as a second exit step.
 */
package com.peltelin.driver.other.privacy

import android.content.Context
import android.os.Process
import com.peltelin.driver.util.AppUtils
import kotlin.system.exitProcess

internal class PrivacyProtocolManagerOnReceiveClosure(private val context: Context) : () -> Unit {

    override fun invoke() {
        AppUtils.clearData(context)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}

/*
 * Runs a task on the main thread once the main looper's message queue goes idle, with a delayed
 * backup run in case idle does not come in time. start() posts the backup and registers the idle
 * handler, and whichever path fires first withdraws the other before running the task.
 */
package com.didi.sdk.foundation.push.didi.hundredfiftyiqgnle

import android.os.Looper
import android.os.MessageQueue
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.tools.utils.Schedulers

/**
 * Run the specified task when main thread being Idle or time out.
 */
class IdleWorker @JvmOverloads constructor(private val task: Task, private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS):
    MessageQueue.IdleHandler {

    interface Task {
        fun execute()
    }

    private var backUpRunnable: Runnable? = null

    companion object {
        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5000L
    }

    fun start() {
        // Clears any earlier schedule so that calling start() again does not leave a second backup
        // or handler pending.
        stop()
        val runnable = Runnable {
            PushLogger.log("PushConnService -> ", "IdleWorker backup execute")
            Looper.getMainLooper().queue.removeIdleHandler(this)
            task.execute()
        }
        Schedulers.executeOnceOnMainThreadDelay(runnable, backupDelayTimeMs)
        backUpRunnable = runnable
        Looper.getMainLooper().queue.addIdleHandler(this)
    }

    fun stop() {
        backUpRunnable?.let {
            Schedulers.removeTaskFromMainThread(it)
        }
        Looper.getMainLooper().queue.removeIdleHandler(this)
    }

    override fun queueIdle(): Boolean {
        backUpRunnable?.let {
            Schedulers.removeTaskFromMainThread(it)
        }
        task.execute()
        // Returning false makes the queue drop this handler after this one call.
        return false
    }
}

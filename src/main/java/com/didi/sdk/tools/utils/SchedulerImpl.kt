/*
 * Forwards tasks to the pools and main-thread handler that Schedulers gives: execute and submit
 * use the general executor, the DiskIO variants the disk pool, the Sequencely variants the
 * sequence pool. Lambdas for the main thread are wrapped in a Runnable kept in pending, so the
 * same lambda can later be found and taken back.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

/** The work behind [Schedulers]: its pools and the main-thread handler. */
internal object SchedulerImpl {

    /** Main-thread blocks waiting to run, by block, so that they can be taken back. */
    private val pending = ConcurrentHashMap<() -> Unit, Runnable>()

    /**
     * The wrapper removes its own entry before running the block, so a lambda that has run leaves
     * nothing behind; posting a lambda again while it waits reuses its wrapper.
     */
    private fun posted(block: () -> Unit): Runnable =
            pending.getOrPut(block) { Runnable { pending.remove(block); block() } }

    fun execute(r: Runnable) = Schedulers.executor().execute(r)

    fun execute(block: () -> Unit) = Schedulers.executor().execute(block)

    fun executeOnMainThreadDelay(r: Runnable, delay: Long?) = Schedulers.mainThread().postDelayed(r, delay ?: 0L)

    fun executeOnMainThreadDelay(block: () -> Unit, delay: Long?) = executeOnMainThreadDelay(posted(block), delay)

    /** Posts the task, taking back the same task if it is still waiting. */
    fun executeOnceOnMainThreadDelay(r: Runnable, delay: Long?): Boolean {
        // Taking r back first replaces an earlier waiting post of it instead of adding a second;
        // the result is the handler's answer to postDelayed.
        removeTaskFromMainThread(r)
        return executeOnMainThreadDelay(r, delay)
    }

    fun executeOnceOnMainThreadDelay(block: () -> Unit, delay: Long?) = executeOnceOnMainThreadDelay(posted(block), delay)

    fun executeOnDiskIO(r: Runnable) = Schedulers.diskIO().execute(r)

    fun executeOnDiskIO(block: () -> Unit) = Schedulers.diskIO().execute(block)

    fun executeSequencely(r: Runnable) = Schedulers.sequence().execute(r)

    fun executeSequencely(block: () -> Unit) = Schedulers.sequence().execute(block)

    fun removeTaskFromMainThread(r: Runnable) = Schedulers.mainThread().removeCallbacks(r)

    /**
     * Drops the lambda's wrapper from pending and from the handler; a lambda with no waiting
     * wrapper is ignored.
     */
    fun removeTaskFromMainThread(block: () -> Unit) = pending.remove(block)?.let { removeTaskFromMainThread(it) }

    fun submit(r: Runnable): Future<*> = Schedulers.executor().submit(r)

    fun submit(block: () -> Unit): Future<*> = submit(Runnable(block))

    fun <T> submit(c: Callable<T>): Future<T> = Schedulers.executor().submit(c)

    fun <T> submitOnDiskIO(c: Callable<T>): Future<T> = Schedulers.diskIO().submit(c)

    fun submitOnDiskIO(r: Runnable): Future<*> = Schedulers.diskIO().submit(r)

    fun submitOnDiskIO(block: () -> Unit): Future<*> = submitOnDiskIO(Runnable(block))

    fun <T> submitSequencely(c: Callable<T>): Future<T> = Schedulers.sequence().submit(c)

    fun submitSequencely(r: Runnable): Future<*> = Schedulers.sequence().submit(r)

    fun submitSequencely(block: () -> Unit): Future<*> = submitSequencely(Runnable(block))
}

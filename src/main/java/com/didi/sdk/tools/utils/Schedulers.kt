/*
 * Routes work to a main-thread Handler and to four lazily built executors: a single-thread
 * sequence executor, a general pool, a disk I/O pool and a scheduled pool. Most execute and submit
 * entry points forward to SchedulerImpl, while the schedule methods call the scheduled pool
 * directly. Each pool is created on its first use, and its threads are named with a tag and a
 * counter.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Has no instance state; all shared pools and entry points live in the companion object.
 */
class Schedulers {

    /** The SDKs' timing: intervals are in milliseconds. */
    object Timing {
        /**
         * Returns its argument unchanged, because intervals are already in milliseconds.
         */
        @JvmStatic
        fun toMillis(millis: Long) = millis
    }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so every caller gets the
         * same Handler.
         */
        private val mainThread by lazy {
            Handler(Looper.getMainLooper())
        }

        private const val SEQUENCE_TAG = "kf-sequence"
        /**
         * Numbering starts at 1, so the first thread is kf-sequence-1; if the worker dies and is
         * replaced, the suffix grows.
         */
        private val sequenceThreadCount = AtomicInteger(1)
        // Single worker thread, so tasks run in submission order
        private val sequence by lazy {
            Executors.newSingleThreadExecutor { r ->
                Thread(r, "$SEQUENCE_TAG-${sequenceThreadCount.getAndIncrement()}")
            }
        }

        private const val EXECUTOR_TAG = "kf-executor"
        /**
         * Read once when the companion is initialized, so later changes in available processors
         * are not seen.
         */
        private val NCPU = Runtime.getRuntime().availableProcessors()
        /**
         * Doubles the CPU count and adds one; with 4 CPUs, (4 shl 1) + 1 = 9.
         */
        private val MAX_POOL_SIZE = (NCPU shl 1) + 1
        private val executorThreadCount = AtomicInteger(1)
        private val executor by lazy {
            // The LinkedBlockingQueue has no capacity bound, so it never rejects a task, and
            // ThreadPoolExecutor adds threads beyond the core size only on rejection. The pool
            // therefore stays at NCPU threads and queues any extra work.
            ThreadPoolExecutor(NCPU, MAX_POOL_SIZE, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
                    ThreadFactory { r -> Thread(r, "$EXECUTOR_TAG-${executorThreadCount.getAndIncrement()}") })
        }

        private const val IO_TAG = "kf-io"
        private val diskIoThreadCount = AtomicInteger(1)
        private val diskIoExecutor by lazy {
            // Same shape as executor but a separate pool, so disk tasks do not queue behind
            // general tasks.
            ThreadPoolExecutor(NCPU, MAX_POOL_SIZE, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
                    ThreadFactory { r -> Thread(r, "$IO_TAG-${diskIoThreadCount.getAndIncrement()}") })
        }

        private const val SCHEDULED_TAG = "kf-schedule"
        private val scheduledThreadCount = AtomicInteger(1)
        /**
         * TimeUnit.MILLISECONDS
         */
        @JvmStatic
        fun pollingWithMinTimeMillis(timeMs: Long) = Math.max(15000L, timeMs)
        /**
         * Runs delayed and periodic work on NCPU core threads, which are shared by every schedule
         * method below.
         */
        private val scheduled by lazy {
            ScheduledThreadPoolExecutor(NCPU,
                    ThreadFactory { r -> Thread(r, "$SCHEDULED_TAG-${scheduledThreadCount.getAndIncrement()}") })
        }

        /**
         * The first call creates the Handler if no earlier access has.
         */
        @JvmStatic
        internal fun mainThread() = mainThread

        @JvmStatic
        fun execute(r: Runnable) = SchedulerImpl.execute(r)

        @JvmStatic
        fun execute(block: () -> Unit) = SchedulerImpl.execute(block)

        @JvmStatic
        fun executeOnMainThread(r: Runnable) = SchedulerImpl.executeOnMainThreadDelay(r, 0L)

        @JvmStatic
        fun executeOnMainThread(block: () -> Unit) = SchedulerImpl.executeOnMainThreadDelay(block, 0L)

        @JvmStatic
        @JvmOverloads
        fun executeOnMainThreadDelay(r: Runnable, delay: Long? = 0L) =
                SchedulerImpl.executeOnMainThreadDelay(r, delay)

        @JvmStatic
        @JvmOverloads
        fun executeOnMainThreadDelay(block: () -> Unit, delay: Long? = 0L) =
                SchedulerImpl.executeOnMainThreadDelay(block, delay)

        /**
         * Passes a delay of 0, so the task is posted without waiting.
         */
        @JvmStatic
        fun executeOnceOnMainThread(r: Runnable) = SchedulerImpl.executeOnceOnMainThreadDelay(r, 0L)

        @JvmStatic
        fun executeOnceOnMainThread(block: () -> Unit) = SchedulerImpl.executeOnceOnMainThreadDelay(block, 0L)

        @JvmStatic
        @JvmOverloads
        fun executeOnceOnMainThreadDelay(r: Runnable, delay: Long? = 0L) =
                SchedulerImpl.executeOnceOnMainThreadDelay(r, delay)

        @JvmStatic
        @JvmOverloads
        fun executeOnceOnMainThreadDelay(block: () -> Unit, delay: Long? = 0L) =
                SchedulerImpl.executeOnceOnMainThreadDelay(block, delay)

        @JvmStatic
        fun executeOnDiskIO(r: Runnable) = SchedulerImpl.executeOnDiskIO(r)

        @JvmStatic
        fun executeOnDiskIO(block: () -> Unit) = SchedulerImpl.executeOnDiskIO(block)

        /**
         * Forwards to SchedulerImpl, which the sequence executor's single thread allows to keep
         * submission order.
         */
        @JvmStatic
        fun executeSequencely(r: Runnable) = SchedulerImpl.executeSequencely(r)

        @JvmStatic
        fun executeSequencely(block: () -> Unit) = SchedulerImpl.executeSequencely(block)

        @JvmStatic
        fun removeTaskFromMainThread(r: Runnable) = SchedulerImpl.removeTaskFromMainThread(r)

        @JvmStatic
        fun removeTaskFromMainThread(block: () -> Unit) = SchedulerImpl.removeTaskFromMainThread(block)

        /**
         * Exposes the pool to this module; calling it builds the pool if it does not exist yet.
         */
        @JvmStatic
        internal fun sequence() = sequence

        @JvmStatic
        internal fun executor() = executor

        @JvmStatic
        internal fun diskIO() = diskIoExecutor

        @JvmStatic
        internal fun scheduledExecutor() = scheduled

        @JvmStatic
        fun submit(r: Runnable) = SchedulerImpl.submit(r)

        @JvmStatic
        fun submit(block: () -> Unit) = SchedulerImpl.submit(block)

        /**
         * Unlike the Runnable forms, a Callable lets the caller read the task's result.
         */
        @JvmStatic
        fun <T> submit(c: Callable<T>) = SchedulerImpl.submit(c)

        @JvmStatic
        fun <T> submitOnDiskIO(c: Callable<T>) = SchedulerImpl.submitOnDiskIO(c)

        @JvmStatic
        fun <T> submitSequencely(c: Callable<T>) = SchedulerImpl.submitSequencely(c)

        @JvmStatic
        fun submitOnDiskIO(r: Runnable) = SchedulerImpl.submitOnDiskIO(r)

        @JvmStatic
        fun submitOnDiskIO(block: () -> Unit) = SchedulerImpl.submitOnDiskIO(block)

        @JvmStatic
        fun submitSequencely(r: Runnable) = SchedulerImpl.submitSequencely(r)

        @JvmStatic
        fun submitSequencely(block: () -> Unit) = SchedulerImpl.submitSequencely(block)

        /**
         * Bypasses SchedulerImpl and returns the pool's ScheduledFuture, which can cancel the
         * task.
         */
        @JvmStatic
        fun scheduleWithDelay(
                runnable: Runnable,
                delayInMillis: Long
        ) = scheduled.schedule(runnable, delayInMillis, TimeUnit.MILLISECONDS)

        @JvmStatic
        fun <V> scheduleWithDelay(
                callable: Callable<V>,
                delayInMillis: Long
        ) = scheduled.schedule(callable, delayInMillis, TimeUnit.MILLISECONDS)

        /**
         * The lambda goes straight to the scheduled pool after delayInMillis.
         */
        @JvmStatic
        fun <V> scheduleWithDelay(
                command: () -> V,
                delayInMillis: Long
        ) = scheduled.schedule(command, delayInMillis, TimeUnit.MILLISECONDS)

        /**
         * Starts after initialDelayInMillis and then every periodInMillis. With 1000 and 5000,
         * runs are due at 1000, 6000 and 11000 ms. Runs never overlap, and if one throws, no later
         * run occurs.
         */
        @JvmStatic
        fun scheduleAtFixedRate(
                runnable: Runnable,
                initialDelayInMillis: Long,
                periodInMillis: Long
        ) = scheduled.scheduleAtFixedRate(
                runnable,
                initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS
        )

        /**
         * Same timing as the Runnable form, for a Kotlin lambda.
         */
        @JvmStatic
        fun scheduleAtFixedRate(
                command: () -> Unit,
                initialDelayInMillis: Long,
                periodInMillis: Long
        ) = scheduled.scheduleAtFixedRate(
                command,
                initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS
        )

        /**
         * The gap is measured from the end of one run to the start of the next. With a 2000 ms run
         * and a 5000 ms delay, starts are 7000 ms apart.
         */
        @JvmStatic
        fun scheduleWithFixedDelay(
                runnable: Runnable,
                initialDelayInMillis: Long,
                delayInMillis: Long
        ) = scheduled.scheduleWithFixedDelay(
                runnable,
                initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS
        )

        /**
         * Same timing as the Runnable form; an exception in a run also stops all later runs.
         */
        @JvmStatic
        fun scheduleWithFixedDelay(
                command: () -> Unit,
                initialDelayInMillis: Long,
                delayInMillis: Long
        ) = scheduled.scheduleWithFixedDelay(
                command,
                initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS
        )
    }
}

/*
 * Runnable that calls showCard on the shared instance itself, not the manager.
 */
package com.didi.sdk.business.core.broadorder.task

internal object ShowCardTask : Runnable {
    override fun run() {
        BroadOrderTasks.instance.showCard(BroadOrderTasks.loadParams(), BroadOrderTasks.showParams())
    }
}

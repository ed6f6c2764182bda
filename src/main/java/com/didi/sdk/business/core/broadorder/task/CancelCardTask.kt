/*
 * Runnable that asks the shared manager to show the card using cancel parameters.
 */
package com.didi.sdk.business.core.broadorder.task

internal object CancelCardTask : Runnable {
    override fun run() {
        BroadOrderTasks.manager.showCard(BroadOrderTasks.instance, BroadOrderTasks.loadParams(), BroadOrderTasks.cancelParams())
    }
}

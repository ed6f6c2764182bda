/*
 * Runnable that asks the shared manager to show the card using refresh parameters.
 */
package com.didi.sdk.business.core.broadorder.task

internal object RefreshCardTask : Runnable {
    override fun run() {
        BroadOrderTasks.manager.showCard(BroadOrderTasks.instance, BroadOrderTasks.loadParams(), BroadOrderTasks.refreshParams())
    }
}

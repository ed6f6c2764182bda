/*
 * Runnable that has the shared manager load the card named by cardName().
 */
package com.didi.sdk.business.core.broadorder.task

internal object LoadCardTask : Runnable {
    override fun run() {
        BroadOrderTasks.manager.loadCard(BroadOrderTasks.instance, BroadOrderTasks.loadParams(), BroadOrderTasks.cardName())
    }
}

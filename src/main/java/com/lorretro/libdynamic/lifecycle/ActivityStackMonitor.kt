/*
 * A lazily made single instance records Activities, keyed by identity hash, as they are created
 * and drops them as they are destroyed. After each change it hands the same SparseArray to every
 * listener. Only Activities created after the first register call are recorded.
 */
package com.lorretro.libdynamic.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the stack of the app's Activities and tells its listeners each time an Activity is made or ends. */
class ActivityStackMonitor private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * The live map itself is passed to listeners, so its contents change with the next event.
     */
    private val stack = SparseArray<String>()
    private val listeners = CopyOnWriteArrayList<ActivityStackListener>()

    fun register(app: Application, listener: ActivityStackListener) {
        // Callbacks are registered only for the first listener, since listeners are never removed.
        // The same listener added twice is called twice.
        if (listeners.isEmpty()) app.registerActivityLifecycleCallbacks(this)
        listeners += listener
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.put(System.identityHashCode(activity), activity.javaClass.name)
        // Only here can isRestored be true, when the Activity is rebuilt from a saved state.
        listeners.forEach { it.onActivityChanged(stack, savedInstanceState != null) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing an Activity that was never recorded changes nothing, but listeners are still
        // told.
        stack.remove(System.identityHashCode(activity))
        listeners.forEach { it.onActivityChanged(stack, false) }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        val instance by lazy { ActivityStackMonitor() }
    }
}

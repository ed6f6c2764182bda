/*
 * Tracks the app's current scene on two stacks. The page stack is reset from Activity lifecycle
 * callbacks, and the service stack changes only through explicit enter and exit calls.
 * initSceneMap must run first: it hooks the callbacks and fills the page-class-to-scene table from
 * each ISceneRegistry service. Entering pushes a scene and notifies listeners unless an equal
 * scene was already on top. Exiting pops the named scene and everything above it, then reports the
 * new top, which may be null.
 */
package com.didi.sdk.app.scene

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.didichuxing.foundation.service.ServiceRegistry
import java.util.Stack
import kotlin.jvm.JvmStatic

object SceneManager {

    interface IEnterSceneListener {
        fun enterScene()
    }

    interface ISceneChangeListener {
        fun sceneChange(scene: Scene?)
    }

    @JvmField
    var enterSceneListener: IEnterSceneListener? = null

    private var currentActivity: Activity? = null

    private var filterActivity: Class<*>? = null

    /**
     * Maps a page class to its scene. A later registry overwrites an earlier one for the same
     * class, and unmapped pages enter as UNKNOWN_SCENE.
     */
    private val sceneMap = HashMap<Class<*>, Scene>()
    private val sceneStack = Stack<Scene>()
    private val serviceSceneStack = Stack<Scene>()
    private val sceneChangeListenerList = ArrayList<ISceneChangeListener>()

    private const val TAG = "SceneManager"

    private val activityListener = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // The filter activity is skipped entirely, so it changes neither currentActivity nor
            // the page stack.
            if (activity.javaClass == filterActivity) {
                return
            }
            // Creation always resets the page stack from the lookup, even for activities
            // implementing IEnterSceneListener.
            enterPageScene(activity.javaClass)
            currentActivity = activity
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity.javaClass == filterActivity) {
                return
            }
            // Resuming the activity last created or resumed does nothing; returning to an earlier
            // activity re-enters its scene.
            if (currentActivity != activity) {
                currentActivity = activity
                // Such activities choose their own scene instead of the page lookup.
                if (currentActivity is IEnterSceneListener) {
                    (currentActivity as? IEnterSceneListener)?.enterScene()
                } else {
                    enterPageScene(activity.javaClass)
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }
    }

    @JvmField
    val UNKNOWN_SCENE = Scene("unknown", "unknown")

    @JvmStatic
    fun registerSceneChangeListener(sceneChangeListener: ISceneChangeListener) {
        // Duplicates are ignored, so each listener hears a change once.
        if (sceneChangeListenerList.contains(sceneChangeListener)) {
            return
        }
        sceneChangeListenerList.add(sceneChangeListener)
    }

    @JvmStatic
    fun unRegisterSceneListener(sceneChangeListener: ISceneChangeListener) {
        if (!sceneChangeListenerList.contains(sceneChangeListener)) {
            return
        }
        sceneChangeListenerList.remove(sceneChangeListener)
    }

    fun getFilterActivity(): Class<*>? {
        return filterActivity
    }

    fun setFilterActivity(filterActivity: Class<*>?) {
        this.filterActivity = filterActivity
    }

    @JvmStatic
    fun initSceneMap(application: Application) {
        application.registerActivityLifecycleCallbacks(activityListener)
        // collect the page-to-scene mappings of every registered SceneRegistry
        val map = ServiceRegistry.getServices(ISceneRegistry::class.java)
        for (listener in map) {
            listener.getSceneMap().forEach {
                sceneMap[it.key] = it.value
            }
        }
    }

    @JvmStatic
    fun enterScene(scene: Scene) {
        Log.i(TAG, String.format("enter scene %s", scene))
        val old = safePeek(sceneStack)
        sceneStack.push(scene)
        // The scene is pushed even when equal to the top, which only suppresses the notification.
        if (old == scene) {
            return
        }
        sceneChangeListenerList.forEach {
            it.sceneChange(scene)
        }
    }

    @JvmStatic
    fun exitScene(scene: Scene) {
        Log.i(TAG, String.format("exit scene %s", scene))

        // indexOf finds the lowest occurrence, so duplicates above it are popped too: with stack
        // [A, B, B], exitScene(B) gets pos 1 and total 3, pops two entries and reports A.
        val pos = sceneStack.indexOf(scene)
        val total = sceneStack.size
        // An absent scene gives -1 and leaves the stack and listeners untouched.
        if (pos > total - 1 || pos < 0) {
            return
        }

        repeat(total - pos) {
            sceneStack.pop()
        }

        // Listeners are always notified after a pop, receiving null once the stack is empty.
        val old = safePeek(sceneStack)
        sceneChangeListenerList.forEach {
            it.sceneChange(old)
        }

    }

    @JvmStatic
    fun enterPageScene(page: Class<*>) {
        val scene = sceneMap[page] ?: UNKNOWN_SCENE
        Log.i(TAG, String.format("enter page %s,  scene %s", page.simpleName, scene))
        val old = safePeek(sceneStack)
        // Clearing drops every nested scene pushed by enterScene, leaving only the page's scene.
        sceneStack.clear()
        sceneStack.push(scene)
        if (old == scene) {
            return
        }
        sceneChangeListenerList.forEach {
            it.sceneChange(scene)
        }
    }

    @JvmStatic
    fun exitPageScene(page: Class<*>) {
        // Unmapped pages return here, so an UNKNOWN_SCENE entered for them stays on the stack.
        val scene = sceneMap[page] ?: return
        Log.i(TAG, String.format("exit page %s,  scene %s", page.simpleName, scene))

        val pos = sceneStack.indexOf(scene)
        val total = sceneStack.size
        if (pos > total - 1 || pos < 0) {
            return
        }

        repeat(total - pos) {
            sceneStack.pop()
        }

        val old = safePeek(sceneStack)
        sceneChangeListenerList.forEach {
            it.sceneChange(old)
        }
    }

    @JvmStatic
    fun enterServiceScene(scene: Scene) {
        Log.i(TAG, String.format("enter service scene %s", scene))
        val old = safePeek(serviceSceneStack)
        serviceSceneStack.push(scene)
        if (old == scene) {
            return
        }
        // Service scenes reach listeners through the same sceneChange callback as page scenes.
        sceneChangeListenerList.forEach {
            it.sceneChange(scene)
        }
    }

    @JvmStatic
    fun exitServiceScene(scene: Scene) {
        Log.i(TAG, String.format("exit service scene %s", scene))
        val pos = serviceSceneStack.indexOf(scene)
        val total = serviceSceneStack.size
        if (pos > total - 1 || pos < 0) {
            return
        }

        repeat(total - pos) {
            serviceSceneStack.pop()
        }

        val old = safePeek(serviceSceneStack)
        sceneChangeListenerList.forEach {
            it.sceneChange(old)
        }
    }

    @JvmStatic
    val sceneCurrent: Scene?
        get() {
            // Reads only the page stack; service scenes are exposed separately.
            return safePeek(sceneStack)
        }

    @JvmStatic
    val serviceSceneCurrent: Scene?
        get() {
            return safePeek(serviceSceneStack)
        }

    @JvmStatic
    fun clear() {
        // Listeners are not notified, and the scene map, listeners and currentActivity are kept.
        sceneStack.clear()
        serviceSceneStack.clear()
    }

    private fun <E> safePeek(stack: Stack<E>): E? {
        // Returns null instead of letting peek throw on an empty stack.
        return if (stack.empty()) null else stack.peek()
    }
}

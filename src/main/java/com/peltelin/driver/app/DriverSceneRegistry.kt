/*
 * Maps pages to scenes: only MainActivity is given a scene, HOME, so other Activities have no
 * entry.
 */
package com.peltelin.driver.app

import com.didi.sdk.app.scene.ISceneRegistry
import com.didi.sdk.app.scene.Scene
import com.peltelin.driver.MainActivity

/** The scenes of the app's pages. */
class DriverSceneRegistry : ISceneRegistry {

    override fun getSceneMap(): Map<Class<*>, Scene> = mapOf(MainActivity::class.java to HOME)

    companion object {
        @JvmField
        val HOME = Scene("home", "home")
    }
}

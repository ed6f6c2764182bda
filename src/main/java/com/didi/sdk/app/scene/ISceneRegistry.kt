/*
 * Supplies a map from each class key to its Scene.
 */
package com.didi.sdk.app.scene

interface ISceneRegistry {
    fun getSceneMap(): Map<Class<*>, Scene>
}

package com.didi.sdk.app.scene

/** A scene of the app (a page or a service the driver is in). */
data class Scene(val id: String, val name: String)

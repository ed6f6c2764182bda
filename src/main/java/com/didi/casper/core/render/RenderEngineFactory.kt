package com.didi.casper.core.render

object RenderEngineFactory {

    /** A new instance of the engine class, or null without one. */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(clazz: Class<*>?): T? = clazz?.getDeclaredConstructor()?.newInstance() as T?
}

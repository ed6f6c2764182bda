/*
 * Keeps one in-memory map holding handlers keyed by protocol Class and engine classes keyed by
 * name; re-registering a key overwrites it.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.render.RenderEngineProtocol

object HandlerFactory {

    private val handlers = mutableMapOf<Any, Any>()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        handlers[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    fun registerRenderEngine(engine:String,clazz: Class<out RenderEngineProtocol>){
        handlers[engine]=clazz
    }

    fun classForEngineName(engine:String): Class<*>? {
        // as? yields null when the name is absent or maps to a non-Class value.
        return handlers[engine] as? Class<*>
    }
}

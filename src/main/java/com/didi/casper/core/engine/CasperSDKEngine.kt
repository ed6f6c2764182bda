/*
 * Holds one SDK config and forwards render-engine and handler registration and lookup to
 * HandlerFactory, so callers use a single entry point; initSDKEnvironmentWithConfig must run
 * before casperConfig is read.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.hundredfiftyiqgnle.CasperSdkConfig
import com.didi.casper.core.render.RenderEngineFactory
import com.didi.casper.core.render.RenderEngineProtocol

object CasperSDKEngine {
    /**
     * Being lateinit, reading it before initSDKEnvironmentWithConfig throws
     * UninitializedPropertyAccessException; a later init call replaces it.
     */
    private lateinit var config: CasperSdkConfig

    /**
     * 返回 SDK 的 config
     */
    val casperConfig: CasperSdkConfig
        get() = config

    /**
     * 初始化配置
     */
    fun initSDKEnvironmentWithConfig(cfg: CasperSdkConfig) {
        config = cfg
    }

    /**
     * 注册一个渲染引擎
     */
    fun registerRenderEngine(engineName: String, renderEngineClazz: Class<out RenderEngineProtocol>) {
        // Only the class is stored; for an unregistered name, getRenderEngineInstance passes null
        // from classForEngineName on to RenderEngineFactory.
        HandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    /**
     * 返回引擎名对应的渲染引擎实例
     */
    fun getRenderEngineInstance(engineName: String): RenderEngineProtocol? =
            RenderEngineFactory.create<RenderEngineProtocol>(HandlerFactory.classForEngineName(engineName))

    /**
     * 注册接口实现类
     */
    fun registerHandler(handler: Any, protocol: Class<*>) {
        HandlerFactory.registerHandler(handler, protocol)
    }

    /**
     * 返回接口实现类
     */
    fun handlerForProtocol(protocol: Class<*>): Any? {
        return HandlerFactory.handlerForProtocol(protocol)
    }
}

package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.engine.CasperSDKEngine
import com.didi.casper.core.render.RenderEngineProtocol
import com.didi.hummer.HummerSDK
import java.io.File

/** Casper's Hummer engine: cards of the engine "hummer" run their template in a Hummer context of their own. */
class HummerModule {

    fun init() {
        CasperSDKEngine.registerRenderEngine("hummer", HummerRenderEngine::class.java)
    }
}

class HummerRenderEngine : RenderEngineProtocol {

    /** The card's view: a container that the template's script, run in a new Hummer context, fills. */
    override fun render(context: Context, bundle: File): View =
            FrameLayout(context).also { HummerSDK.createContext(it).evaluateJavaScript(bundle.readText(), bundle.name) }
}

package com.didi.casper.core.render

import android.content.Context
import android.view.View
import java.io.File

/** A render engine: makes a card's view from its template bundle. */
interface RenderEngineProtocol {

    fun render(context: Context, bundle: File): View?
}

package com.didi.casper.core.util

import android.content.Context
import android.view.View
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.engine.CasperSDKEngine
import com.didi.casper.core.loader.CACasperLoaderManger

object CardBindingUtil {

    /** The card's view: its template bundle (cached or downloaded) rendered by its engine; null when either is missing. */
    suspend fun constructView(context: Context, card: CACasperCardModel): View? {
        val engine = CasperSDKEngine.getRenderEngineInstance(card.engine) ?: return null
        val bundle = CACasperLoaderManger.loadJS(card.templateUrl, mapOf("card_id" to card.cardId)) ?: return null
        return engine.render(context, bundle)
    }
}

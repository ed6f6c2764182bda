package com.didi.casper.core.business.model

import android.view.View
import org.json.JSONArray

/** One dynamic card: its id, the url of its template bundle and the engine that renders it; [view] once it is built. */
class CACasperCardModel(
        val cardId: String?,
        val templateUrl: String?,
        val engine: String
) {
    var view: View? = null
}

/** The cards of an array of card objects (`id`, `template`, `engine`, Hummer by default); other items are left out. */
fun fromJsonArray(array: JSONArray): List<CACasperCardModel> =
        (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map {
            CACasperCardModel(it.optString("id", null), it.optString("template", null), it.optString("engine", "hummer"))
        }

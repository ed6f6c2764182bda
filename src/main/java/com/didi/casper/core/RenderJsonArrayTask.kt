/*
 * Parses a JSON array into card models as a suspend task. The scope argument is ignored, and
 * fromJsonArray does all the work.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.fromJsonArray
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

internal class RenderJsonArrayTask(
    private val jsonArray: JSONArray
) : suspend (CoroutineScope) -> List<CACasperCardModel> {
    override suspend fun invoke(scope: CoroutineScope): List<CACasperCardModel> {
        return fromJsonArray(jsonArray)
    }
}

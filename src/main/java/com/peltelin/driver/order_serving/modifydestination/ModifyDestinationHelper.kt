package com.peltelin.driver.order_serving.modifydestination

import android.content.Intent
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel

object ModifyDestinationHelper {

    /** The extra of the destination broadcasts that holds the change. */
    const val EXTRA_DATA_MODEL = "dataModel"

    /** The destination change that a "destination modified" broadcast carries, or null. */
    @JvmStatic
    fun getResultModel(intent: Intent): RequestModifyDestinationModel? =
        intent.getSerializableExtra(EXTRA_DATA_MODEL) as? RequestModifyDestinationModel
}

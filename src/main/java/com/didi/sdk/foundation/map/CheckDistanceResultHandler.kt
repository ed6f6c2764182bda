/*
 * Receives the result of a distance check for a selected POI and turns it into a Boolean for an
 * optional result callback. Both outcomes first close the loading dialog, and failure always
 * reports false after logging the checker's description and the POI.
 */
package com.didi.sdk.foundation.map

import android.content.Context

import com.didi.map.sdk.sharetrack.callback.CheckDistanceCallback
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.model.DistanceResultCallback
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger

internal class CheckDistanceResultHandler(
    private val dialog: DialogServiceProvider.DialogHandle?,
    private val distanceChecker: SugPoiSearchManager.DistanceChecker,
    private val poi: POI,
    private val resultCallback: DistanceResultCallback?,
    private val context: Context
) : CheckDistanceCallback {

    override fun checkDistance(distance: Int) {
        // With no dialog handle supplied, the shared dialog service's dialog is dismissed instead.
        dialog?.dismiss() ?: DialogService.getInstance().dismissDialog()
        if (resultCallback != null) {
            val providedDistance =
                distanceChecker.getMapService()?.checkDistance(context, distance, distanceChecker.getOrigin())
            // A missing map service or a null check result is reported as false.
            resultCallback.onResult(providedDistance ?: false)
        }
    }

    override fun onFailure() {
        Logger.getInstance().error("CheckDistance", "Failed to check distance between ${distanceChecker.getDescription()} and $poi", null)
        dialog?.dismiss() ?: DialogService.getInstance().dismissDialog()
        resultCallback?.onResult(false)
    }

}

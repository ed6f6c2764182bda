package com.didi.sdk.foundation.map

import android.app.Application
import android.content.Context
import com.didi.map.sug.business.model.CheckDistanceModel

/** The map's place search (sug): the search page that opens next checks the picked place with a distance checker. */
class SugPoiSearchManager {

    /** Whether a place this far (m) from the origin may be taken. */
    interface MapService {
        fun checkDistance(context: Context, distance: Int, origin: String?): Boolean
    }

    class DistanceChecker(private val origin: String?, private val description: String?, private val mapService: MapService?) :
        CheckDistanceModel {

        fun getMapService() = mapService

        fun getOrigin() = origin

        fun getDescription() = description
    }

    companion object {
        @JvmStatic
        fun register(application: Application, checker: DistanceChecker) {
            application.registerActivityLifecycleCallbacks(SugSearchActivityCallback(application, checker))
        }
    }
}

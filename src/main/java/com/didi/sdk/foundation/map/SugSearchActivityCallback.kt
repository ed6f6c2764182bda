/*
 * Watches activity creation until a SugSearchActivity appears, then stops watching and uses
 * reflection to wrap that activity's search list click listener. Before each click reaches the
 * original listener, the wrapper makes sure a CheckDistanceModel field looked up on the
 * SugSearchActivity class holds the given distance checker.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.didi.map.sug.business.model.CheckDistanceModel
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks
import com.didi.sdk.tools.utils.ReflectUtils

internal class SugSearchActivityCallback(
    private val application: Application,
    private val distanceChecker: SugPoiSearchManager.DistanceChecker
) : AbstractActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SugSearchActivity) {
            // Unregistering here means only the first SugSearchActivity created after registration
            // is injected; later instances keep their own listener.
            application.unregisterActivityLifecycleCallbacks(this)
            doInject(activity, distanceChecker)
        }
    }

    // Wraps the activity's item click listener so the distance checker is set before each click is handled.
    private fun doInject(activity: Activity, distanceChecker: SugPoiSearchManager.DistanceChecker) {
        val listField = "mSearchListItemClickListener"
        val listener = ReflectUtils.getField(activity, listField) as AdapterView.OnItemClickListener?
        if (listener != null) {
            ReflectUtils.setField(activity, listField, object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    ensureDistanceCheckerNoNull(distanceChecker)
                    listener.onItemClick(adapterView, view, i, l)
                }
            })
        }
    }

    private fun ensureDistanceCheckerNoNull(distanceChecker: SugPoiSearchManager.DistanceChecker) {
        val checkerField = "mCheckDistanceModel"
        // The checker is written only when the field reads null, so a model already stored there
        // is kept.
        if ((ReflectUtils.getField(SugSearchActivity::class.java, checkerField) as CheckDistanceModel?) == null) {
            ReflectUtils.setField(SugSearchActivity::class.java, checkerField, distanceChecker)
        }
    }

}

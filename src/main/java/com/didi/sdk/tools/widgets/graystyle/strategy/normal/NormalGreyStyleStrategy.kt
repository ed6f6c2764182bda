/*
 * Shows whole pages in greyscale. A paint whose colour matrix has zero saturation becomes the
 * hardware-layer paint of the activity's decor view, so everything the window draws passes through
 * that filter. apply registers lifecycle callbacks that call hookActivity as each activity is
 * created. hookActivity acts only when the activity's simple class name is in the list given by
 * setWhitePage.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/** Greys the pages of the white list by drawing their window through a colourless paint. */
class NormalGreyStyleStrategy : GreyStyleStrategy {

    /**
     * Read when each page is created, so a list set after apply still counts for pages created
     * later; while it is empty, no page is greyed.
     */
    private var whitePage: List<String> = emptyList()

    private val greyPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    override fun setWhitePage(whitePage: List<String>) {
        this.whitePage = whitePage
    }

    /** Greys each page of the list that the app creates from now on. */
    override fun apply(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hookActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun hookActivity(activity: Activity) {
        if (activity.javaClass.simpleName in whitePage) {
            activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, greyPaint)
        }
    }
}

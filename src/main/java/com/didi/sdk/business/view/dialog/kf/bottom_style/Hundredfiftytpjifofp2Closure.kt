package com.didi.sdk.business.view.dialog.kf.bottom_style

import com.didi.sdk.tools.utils.ActionRouter

internal object Hundredfiftytpjifofp2Closure : Function0<Int> {
    // Half of the density value, rounded to the nearest integer
    override fun invoke(): Int {
        return (ActionRouter.Density.density * 0.5f + 0.5f).toInt()
    }

}

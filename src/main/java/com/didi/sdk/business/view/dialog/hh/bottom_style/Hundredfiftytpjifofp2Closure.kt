package com.didi.sdk.business.view.dialog.hh.bottom_style

import com.didi.sdk.tools.utils.ActionRouter

// Half of the density value, rounded to the nearest int.
internal object Hundredfiftytpjifofp2Closure : () -> Int {

    override fun invoke(): Int {
        val density = ActionRouter.Density
        return (density.density * 0.5f + 0.5f).toInt()
    }
}

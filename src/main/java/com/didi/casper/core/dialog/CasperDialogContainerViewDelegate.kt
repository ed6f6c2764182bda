/*
 * Lets a host supply a ConstraintLayout to hold the dialog; null by default.
 */
package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

interface CasperDialogContainerViewDelegate {

    /**
     * 给Dialog提供容器View，默认不提供
     */
    fun createDialogContainer(): ConstraintLayout? = null
}

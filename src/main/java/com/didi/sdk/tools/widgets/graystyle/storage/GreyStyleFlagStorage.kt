package com.didi.sdk.tools.widgets.graystyle.storage

/** Keeps the last grey-style flag for the next start. */
interface GreyStyleFlagStorage {

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}

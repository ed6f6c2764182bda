package com.peltelin.driver.app

object AppConfig {

    /** The app's theme is a light one (its isLightTheme attribute). */
    @JvmStatic
    fun isLightStyle(): Boolean {
        val attrs = HHDriverApplication.getInstance().theme.obtainStyledAttributes(intArrayOf(android.R.attr.isLightTheme))
        return try {
            attrs.getBoolean(0, false)
        } finally {
            attrs.recycle()
        }
    }
}

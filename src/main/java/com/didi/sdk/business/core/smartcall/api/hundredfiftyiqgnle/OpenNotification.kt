/*
 * Declares one no-argument callback that SmartCall stores from its config.
 */
package com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle

interface OpenNotification {
    fun openNotification()
}

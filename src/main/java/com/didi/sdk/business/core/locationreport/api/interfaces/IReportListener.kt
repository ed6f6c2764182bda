/*
 * Callback contract with a single no-argument onReport notification.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    fun onReport()
}

/*
 * Checks that the security adapter is already started when the test app runs. Its info provider
 * returns the uid, phone and ticket from LoginStore. The report service found through
 * ServiceLoader records grab-order and stop-charge events as "event_… <mode>" strings.
 */
package com.didi.sdk.business.securityreport

import com.didi.unifylogin.store.LoginStore
import com.didi.sdk.business.api.SecurityReportServiceProvider
import com.didi.security.wireless.adapter.SecurityAdapter
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityReportTest {

    @Test
    fun securityReportStartsWithTheAppForTheDriverAndGetsHisOrderActions() {
        assertTrue(SecurityAdapter.isStarted())
        LoginStore.getInstance().apply { setUid("1001"); setPhone("13800000000"); setToken("T1") }
        val user = SecurityAdapter.getInfoProvider()
        assertEquals(listOf("1001", "13800000000", "T1"), listOf(user.uid, user.phone, user.ticket))

        // ServiceLoader finds the report provider; its calls become the last two adapter events.
        val report = ServiceLoader.load(SecurityReportServiceProvider::class.java).get()
        report.trackGrabOrder("auto")
        report.trackStopCharge("manual")
        assertEquals(listOf("event_grab_order auto", "event_stop_charge manual"), SecurityAdapter.getEvents().takeLast(2))
    }
}

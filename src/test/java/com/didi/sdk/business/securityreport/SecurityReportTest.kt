package com.didi.sdk.business.securityreport

import android.content.Context
import com.didi.sdk.business.api.SecurityReportServiceProvider
import com.didi.security.wireless.adapter.SecurityAdapter
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurityReportTest {

    @Test
    fun securityReportStartsWithTheAppForTheDriverAndGetsHisOrderActions() {
        assertTrue(SecurityAdapter.isStarted())
        RuntimeEnvironment.getApplication().getSharedPreferences("hh_driver_info", Context.MODE_PRIVATE).edit()
                .putString("uid", "1001").putString("phone", "13800000000").putString("ticket", "T1").commit()
        val user = SecurityAdapter.getInfoProvider()
        assertEquals(listOf("1001", "13800000000", "T1"), listOf(user.uid, user.phone, user.ticket))

        val report = ServiceLoader.load(SecurityReportServiceProvider::class.java).get()
        report.trackGrabOrder("auto")
        report.trackStopCharge("manual")
        assertEquals(listOf("event_grab_order auto", "event_stop_charge manual"), SecurityAdapter.getEvents().takeLast(2))
    }
}

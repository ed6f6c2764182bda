/*
 * Checks the pay hosts chosen for each environment index, and the H5 navigator that opens pay
 * pages from an activity. Calls without an activity or without a URL start nothing. A valid open,
 * and a replace that takes its URL from postData, each start an ACTION_VIEW with the URL as data.
 */
package com.didi.payment.base

import android.app.Activity
import android.content.Intent
import com.didi.payment.base.hosts.HostsFactory
import com.didi.payment.base.web.WebNavigator
import com.didi.payment.base.web.WebParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayBaseTest {

    @Test
    fun payHostsFollowTheEnvironment() {
        // Index 2 gives a hosts object whose URLs are all null, and index 3 gives no hosts object
        // at all.
        val hosts = (0..3).map { HostsFactory.create(it)?.let { h -> "${h.walletUrl} ${h.rootUrl} ${h.h5Url}" } }
        assertEquals(listOf("https://host-one.example https://host-one.example https://host-one.example",
                "https://host-two.example/web_wallet https://host-two.example/web_wallet https://host-two.example/web_wallet",
                "null null null", null), hosts)
    }

    @Test
    fun payH5PagesOpenInTheAppsWebPageFromAPage() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // None of these three calls starts an activity: the first has no activity, and the other
        // two have no URL.
        WebNavigator.open("not a page", "https://pay.example/h5", "")
        WebNavigator.open(page, "", "")
        WebNavigator.open(WebParams().apply { activity = page })
        assertNull(shadowOf(page).nextStartedActivity)

        WebNavigator.open(page, "https://pay.example/h5", "")
        val opened = shadowOf(page).nextStartedActivity
        // replace takes the page URL from postData.
        WebNavigator.replace(WebParams().apply { activity = page; postData = "https://pay.example/next" })
        assertEquals(listOf("${Intent.ACTION_VIEW} https://pay.example/h5", "${Intent.ACTION_VIEW} https://pay.example/next"),
                listOf(opened, shadowOf(page).nextStartedActivity).map { "${it.action} ${it.dataString}" })
    }
}

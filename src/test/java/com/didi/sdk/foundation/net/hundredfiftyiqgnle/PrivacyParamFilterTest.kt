/*
 * Checks removePrivacyParam and removePrivacyHeader under the "kfdriver_privacy_remove_params"
 * toggle. toggle() sets the toggle's values and refreshes AbManager so the filters see them. The
 * test then passes one map of mixed keys through both filters, for a URL that the toggle lists and
 * one that it does not.
 */
package com.didi.sdk.foundation.net.hundredfiftyiqgnle

import com.didi.sdk.business.api.AbManager
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyParamFilterTest {

    private fun toggle(allowNewPrivacy: Int) {
        Apollo.setToggle("kfdriver_privacy_remove_params", true, mapOf("allow_new_privacy" to allowNewPrivacy,
                "remove_urls" to "https://api.example/driver/", "remove_params" to "imei, lat", "remove_headers" to "x-mac"))
        AbManager.getInstance().refresh()
    }

    @Test
    fun newPrivacyToggleDropsTheConfiguredParamsAndHeadersOfItsUrlsOnly() {
        val url = "https://api.example/driver/dLogin"
        val fields = mutableMapOf<String, Any?>("imei" to "1", "lat" to 30.1, "token" to "t", "x-mac" to "m")
        toggle(allowNewPrivacy = 0)
        // With allow_new_privacy 0 the very same map comes back.
        assertSame(fields, removePrivacyParam(fields, url))

        toggle(allowNewPrivacy = 1)
        // imei and lat are dropped, while x-mac stays because it is only listed as a header.
        assertEquals(mapOf("token" to "t", "x-mac" to "m"), removePrivacyParam(fields, url))
        // fields still holds imei and lat here, so the call above left its input map unchanged.
        assertEquals(mapOf("imei" to "1", "lat" to 30.1, "token" to "t"), removePrivacyHeader(fields, url))
        // A URL outside remove_urls gets the same map back untouched.
        assertSame(fields, removePrivacyParam(fields, "https://other.example/driver/dLogin"))
    }
}

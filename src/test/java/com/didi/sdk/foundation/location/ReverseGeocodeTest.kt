/*
 * Checks LocationFlavor.updateCityId against a stubbed reverse-geocode answer. It covers the
 * callbacks it reports, the city details it stores in the "city_info" key-value storage, and when
 * it asks to retry. update() runs one request and collects the callbacks in the order they arrive.
 * The test then changes the driver's stored city and the retry count between calls, and finally
 * answers with city 0 and with no server at all.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReverseGeocodeTest {

    // the business SDK asks the same path for its own city and takes data.city_id only, so the answers put the city on top
    private val path = "biz-api/v1/driver/dGeoReverse/index"

    /**
     * Returns the callbacks in arrival order, such as ["retry false", "city 2"] or ["failed"].
     */
    private fun update(retryCount: Int): List<String> {
        val seen = mutableListOf<String>()
        LocationFlavor.updateCityId(object : LocationServiceProvider.GetCityIdCallback {
            override fun onSuccess(cityId: String) {
                seen += "city $cityId"
            }

            override fun onFailure() {
                seen += "failed"
            }
        }, object : LocationFlavor.RetryCallback {
            override fun onRetryRequestGeo(isRetry: Boolean) {
                seen += "retry $isRetry"
            }
        }, retryCount)
        // && binds tighter than ||, so the wait ends on a last "city" entry or on a lone "failed".
        idleUntil { seen.isNotEmpty() && seen.last().startsWith("city") || seen == listOf("failed") }
        return seen
    }

    @Test
    fun reverseGeocodedCityIsKeptOrAskedAgainWhenItIsNotTheDriversCity() {
        var server = serve(path to """{"errno":0,"city_id":"2","county_id":"21","address":"Main St"}""")
        // No driver city is stored yet, so the retry callback reports false before the city
        // arrives.
        assertEquals(listOf("retry false", "city 2"), update(1))
        val store = KVStorageService.getInstance().createKVStorage("city_info")
        // The storage is written after the callback, so the test waits for its last key.
        idleUntil { store.getString("county_id", null) != null }
        assertEquals(listOf("2", "21", "Main St"), listOf("city_id", "county_id", "address").map { store.getString(it, null) })

        DriverInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).apply {
            putInt(DriverInfoPrefs.localCityCountKey, 2)
            putString(DriverInfoPrefs.driverCityIdKey, "1")
        }
        // Now the stored driver city "1" differs from the answered "2"; with retryCount 1 the
        // retry callback reports true, and with 0 (next line) it reports false, while the answer
        // is delivered either way.
        assertEquals(listOf("retry true", "city 2"), update(1))
        assertEquals(listOf("retry false", "city 2"), update(0))
        server.stop()

        server = serve(path to """{"errno":0,"city_id":"0"}""")
        // A city_id of "0" counts as failure and comes without any retry callback.
        assertEquals(listOf("failed"), update(1))
        server.stop()
        // With the server stopped the request cannot succeed and ends the same way.
        assertEquals(listOf("failed"), update(1))
    }
}

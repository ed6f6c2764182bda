/*
 * Tests the address API held by AddressInitHelper against a StubServer whose answers are set per
 * path through Answers. It checks three things: common addresses load and stay cached per user
 * until a logout clears them; calls with missing or illegal parameters throw AddressException
 * naming the problem and open no page; server errors, empty answers and an unreachable server all
 * reach the callback's onFailure. The server is stopped after each test.
 */
package com.sdk.address

import com.didi.sdk.business.api.DriverInfoService
import com.peltelin.driver.app.third.address.AddressInitHelper
import com.peltelin.driver.idleUntil
import com.sdk.address.address.AddressException
import com.sdk.address.address.model.AddressModelImpl
import com.sdk.address.util.NetErrorUtil
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.common.RpcCommonPoi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AddressSdkTest {

    private val app = RuntimeEnvironment.getApplication()
    private val answers = Answers()
    /**
     * The API comes from AddressInitHelper rather than a new instance, so these tests exercise the
     * SDK set up when the app starts.
     */
    private val api = AddressInitHelper.addressApi

    @After
    fun tearDown() = answers.server.stop()

    @Test
    fun theSdkMadeAtTheStartLoadsCommonAddressesAndLogoutDropsThem() {
        answers["commonaddress/list"] = """{"errno":0,"commonAddresses":[{"addressType":3,"displayname":"Home A"}]}"""
        var homes: List<RpcCommonPoi>? = null
        // The callback fills homes asynchronously, and idleUntil polls until it is set.
        api.loadCommonPois(app, addressParam(), result({ homes = it }))
        idleUntil { homes != null }
        assertEquals("Home A", homes!![0].displayname)
        // A new AddressModelImpl sees the list cached for "u1", the uid supplied by addressParam.
        val model = AddressModelImpl(app, false)
        assertEquals("Home A", model.getCachedAddresses("u1").commonAddresses[0].displayname)

        // The logout notification drops the cache, and afterwards createAddress(null) throws.
        DriverInfoService.getInstance().notifyLoginStateChanged(false)
        idleUntil { model.getCachedAddresses("u1") == null }
        assertNull(model.getCachedAddresses("u1"))
        assertThrows(RuntimeException::class.java) { AddressSdk.createAddress(null) }
    }

    @Test
    fun callsWithMissingParametersNameTheFirstAndOpenNoPage() {
        val host = host()
        // This local helper returns the message of the thrown AddressException. It fails the test
        // if nothing is thrown.
        fun failure(call: () -> Unit) = assertThrows(AddressException::class.java) { call() }.message
        assertEquals("PoiSelectParam is null", failure { api.startPoiSearch(host, null, 1) })
        assertEquals("PPoiSelectParam.startPoiAddressPair is null!", failure { api.startPoiSearchWithMap(host, PoiSelectParam<Any, Any>(), 1) })
        // An empty token is rejected in the same way as a missing one.
        assertEquals("AddressParam.token is null", failure { api.startAddressEdit(host, addressParam(token = ""), 1) })
        // Type 1 is not the home type that addressParam sets, so saveCommonPoi rejects it with an
        // "illegal" message.
        val notHome = addressParam().apply { addressType = 1 }
        assertTrue(failure { api.saveCommonPoi(app, notHome, rpcPoi("A"), result({})) }!!.startsWith("AddressParam.addressType illegal"))
        assertEquals("AddressParam.targetAddress is null", failure { api.saveCommonPoi(app, addressParam(), "3", result({})) })
        // With a default PoiSelectParam, openPoiSelect starts no page on the host.
        api.openPoiSelect(host, PoiSelectParam<Any, Any>(), 1, """{"rec_poi_list":[]}""")
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aServerErrorAnEmptyAnswerOrNoServerIsTheListenersFailure() {
        // An answer with errno 500 reaches onFailure carrying errmsg "busy" as its message.
        answers["poiservice/citylist"] = """{"errno":500,"errmsg":"busy"}"""
        val failures = mutableListOf<IOException?>()
        api.loadCityList(app, 1, false, true, result<ArrayList<RpcCity>>({}, { failures += it }))
        idleUntil { failures.size == 1 }
        // An empty body fails with the message "no answer".
        answers["poiservice/citylist"] = ""
        api.loadCityList(app, 1, false, true, result<ArrayList<RpcCity>>({}, { failures += it }))
        idleUntil { failures.size == 2 }
        // Once the server is stopped, the third call fails with an exception that NetErrorUtil
        // classifies as a network error.
        answers.server.stop()
        api.saveCommonPoi(app, addressParam(), rpcPoi("Office"), result({}, { failures += it }))
        idleUntil { failures.size == 3 }
        assertEquals(listOf("busy", "no answer"), failures.take(2).map { it?.message })
        assertTrue(NetErrorUtil.isNetworkError(failures[2]))
    }
}

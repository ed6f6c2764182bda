/*
 * Shared helpers for the address tests. Answers serves JSON files from a temp directory through
 * StubServer. The builders produce POI JSON and parameter objects with user "u1" and token "t1".
 * host, opened and closePages let a test start a page from the launcher, build it from the started
 * intent, and end it afterwards. pages is file-level state shared by every test in the process, so
 * closePages must run to end and forget the pages.
 */
package com.sdk.address

import android.app.Activity
import android.util.Pair
import android.widget.ListView
import com.peltelin.driver.MainActivity
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.ResultCallback
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.io.File
import java.io.IOException
import java.nio.file.Files

/** The stand-in server with answers that a test may change between requests (path under the server -> JSON). */
class Answers {
    /**
     * Each Answers gets its own temp directory, so no answer from an earlier test is served.
     */
    private val dir: File = Files.createTempDirectory("address").toFile()
    val server: StubServer = StubServer.start(dir)

    /**
     * A path such as "commonaddress/list" becomes commonaddress/list.json, with its parent
     * directories created. Writing the same path again replaces the answer for later requests.
     */
    operator fun set(path: String, json: String) = File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
}

/**
 * The id is the name plus "-id". For example, poi("Home") gives poi_id Home-id, displayname Home
 * and city_id 1.
 */
fun poi(name: String, cityId: Int = 1) = """{"base_info":{"poi_id":"$name-id","displayname":"$name","city_id":$cityId}}"""

/**
 * extra is inserted verbatim before rec_poi_list, so it must end with a comma. For example,
 * pois("A", extra = "\"x\":1,") gives {"errno":0,"x":1,"rec_poi_list":[...]}.
 */
fun pois(vararg names: String, extra: String = "") = """{"errno":0,$extra"rec_poi_list":[${names.joinToString(",") { poi(it) }}]}"""

/**
 * Unlike poi, this object uses city_id 9.
 */
fun rpcPoi(name: String) = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { poi_id = "$name-id"; displayname = name; city_id = 9 } }

/**
 * The type defaults to 2, and the search target is city 1, named Lisbon.
 */
fun poiParam(type: Int = 2) = PoiSelectParam<String, String>().apply {
    addressType = type
    callerId = "caller"
    startPoiAddressPair = Pair("start", "Start street")
    searchTargetAddress = RpcPoiBaseInfo().apply { city_id = 1; city_name = "Lisbon" }
    getUserInfoCallback = object : PoiSelectParam.UserInfoCallback {
        override fun getUserId() = "u1"
        override fun getToken() = "t1"
    }
}

/**
 * The token can be overridden so that a test can pass an empty one.
 */
fun addressParam(token: String = "t1") = AddressParam().apply {
    addressType = AddressParam.ADDRESS_TYPE_HOME
    mapType = "map"
    getUserInfoCallback = object : AddressParam.GetUserInfoCallback {
        override fun getToken() = token
        override fun getUid() = "u1"
    }
}

/**
 * Failures are ignored unless a test passes its own failed lambda.
 */
fun <T> result(done: (T?) -> Unit, failed: (IOException?) -> Unit = {}) = object : ResultCallback<T> {
    override fun onSuccess(result: T?) = done(result)
    override fun onFailure(e: IOException?) = failed(e)
}

/** The launcher, without the sign-in page it opened (the driver is signed out). */
fun host(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(it).clearNextStartedActivities() }

/**
 * Holds the controllers of the opened pages so closePages can drive their lifecycle.
 */
private val pages = mutableListOf<ActivityController<*>>()

/** The page that the host's call started, shown until [closePages]. */
fun <T : Activity> opened(host: Activity, page: Class<T>): T =
    Robolectric.buildActivity(page, shadowOf(host).nextStartedActivityForResult.intent).setup().also { pages += it }.get()

/** The pages opened end, as they do when they are left. */
fun closePages() {
    // Each page goes through pause, stop and destroy in lifecycle order.
    pages.forEach { it.pause().stop().destroy() }
    pages.clear()
}

/**
 * Returns the adapter's items in order, or an empty list when there is no adapter.
 */
fun ListView.shown() = (0 until (adapter?.count ?: 0)).map { adapter.getItem(it) }

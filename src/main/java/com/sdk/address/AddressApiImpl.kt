/*
 * Opens the address SDK's pages and sends its requests to the address server. Each page call
 * checks its parameter, keeps it in a process-wide map under a fresh id, and puts only that id and
 * the theme into the intent. The page reads the parameter back with pageParam and drops it with
 * endPage. Recommendations preloaded per callerId go into poiCache, which a logout broadcast
 * clears. Server answers pass through answer, which turns a null result or a non-zero errno into
 * onFailure.
 */
package com.sdk.address

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.Gson
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.address.address.model.AddressModelImpl
import com.sdk.address.address.model.AddressRpcService
import com.sdk.address.city.CityParam
import com.sdk.address.util.AddressConstants
import com.sdk.address.util.AddressParamUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.LogUtil
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.ResultCallback
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.common.RpcCommon
import com.sdk.poibase.model.common.RpcCommonPoi
import com.sdk.poibase.model.recsug.RpcRecSug
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The address SDK: its POI search/select page ([PoiSelectActivity]), common-address page ([AddressEditActivity]) and
 * city page ([CitySelectActivity]), and the address server's requests behind its other calls. A page is started
 * with an id under which it finds its parameters; its result (a POI, or a city) is under [EXTRA_RESULT].
 */
class AddressApiImpl @JvmOverloads constructor(private val theme: DidiAddressTheme? = null) : AddressApi {

    /**
     * The context is not used; only the SDK's logger is shut down.
     */
    override fun shutDownLogger(context: Context?) = LogUtil.shutDown()

    /**
     * The search page in search mode; isCommon reaches the page as EXTRA_COMMON.
     */
    override fun startPoiSearch(activity: Activity, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean) =
        poiPage(activity, null, param, reqCode, isCommon, PoiSelectActivity.MODE_SEARCH)

    override fun startPoiSearch(fragment: Fragment, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean) =
        poiPage(null, fragment, param, reqCode, isCommon, PoiSelectActivity.MODE_SEARCH)

    /**
     * The overloads without isCommon pass false.
     */
    override fun startPoiSearch(activity: Activity, param: PoiSelectParam<*, *>?, reqCode: Int) = startPoiSearch(activity, param, reqCode, false)

    override fun startPoiSearch(fragment: Fragment, param: PoiSelectParam<*, *>?, reqCode: Int) = startPoiSearch(fragment, param, reqCode, false)

    override fun startPoiSearchAndSelect(fragment: Fragment, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean) =
        poiPage(null, fragment, param, reqCode, isCommon, PoiSelectActivity.MODE_SELECT)

    override fun startPoiSearchAndSelect(activity: Activity, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean) =
        poiPage(activity, null, param, reqCode, isCommon, PoiSelectActivity.MODE_SELECT)

    override fun startPoiSearchWithMap(activity: Activity, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean) =
        poiPage(activity, null, param, reqCode, isCommon, PoiSelectActivity.MODE_MAP)

    override fun startPoiSearchWithMap(activity: Activity, param: PoiSelectParam<*, *>?, reqCode: Int) = startPoiSearchWithMap(activity, param, reqCode, false)

    override fun startPoiSearchWithMap(fragment: Fragment, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean) =
        poiPage(null, fragment, param, reqCode, isCommon, PoiSelectActivity.MODE_MAP)

    override fun startPoiSearchWithMap(fragment: Fragment, param: PoiSelectParam<*, *>?, reqCode: Int) = startPoiSearchWithMap(fragment, param, reqCode, false)

    /**
     * Only the recommendData and salesFieldType forms run inside logged. In every other page call,
     * any AddressException from the checks reaches the caller.
     */
    override fun startPoiSearchWithMap(activity: Activity, param: PoiSelectParam<*, *>?, reqCode: Int, recommendData: String?) = logged {
        poiPage(activity, null, param, reqCode, false, PoiSelectActivity.MODE_MAP) { putExtra(EXTRA_RECOMMEND, recommendData) }
    }

    /** The preloaded recommendations of the caller (its callerId) go. */
    override fun clearPoiCache(paramKey: String?) {
        // A null key removes the entry under "", which is the key that preload uses for a param
        // without a callerId.
        poiCache.remove(paramKey ?: "")
    }

    /** Loads the recommendations that the caller's (callerId) next POI page shows, again if some are kept. */
    override fun preloadPoiSelect(context: Context, param: PoiSelectParam<*, *>?) = preload(context, param, true)

    /** Loads the recommendations that the caller's (callerId) next POI page shows, unless some are kept. */
    override fun preloadPoiSelectNonBlock(context: Context, param: PoiSelectParam<*, *>?) = preload(context, param, false)

    /**
     * openPoiSelect opens the same search mode as startPoiSearch.
     */
    override fun openPoiSelect(activity: Activity, param: PoiSelectParam<*, *>?, reqCode: Int) = openPoiSelect(activity, param, reqCode, false)

    override fun openPoiSelect(activity: Activity, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean) =
        poiPage(activity, null, param, reqCode, isCommon, PoiSelectActivity.MODE_SEARCH)

    override fun openPoiSelect(fragment: Fragment, param: PoiSelectParam<*, *>?, reqCode: Int) = openPoiSelect(fragment, param, reqCode, false)

    override fun openPoiSelect(fragment: Fragment, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean) =
        poiPage(null, fragment, param, reqCode, isCommon, PoiSelectActivity.MODE_SEARCH)

    override fun openPoiSelect(activity: Activity, param: PoiSelectParam<*, *>?, resultCode: Int, recommendData: String?) = logged {
        poiPage(activity, null, param, resultCode, false, PoiSelectActivity.MODE_SEARCH) { putExtra(EXTRA_RECOMMEND, recommendData) }
    }

    override fun openPoiSelect(activity: Activity, param: PoiSelectParam<*, *>?, resultCode: Int, salesFieldType: String?, dropInfo: String?) = logged {
        poiPage(activity, null, param, resultCode, false, PoiSelectActivity.MODE_SEARCH) {
            putExtra(PoiSelectActivity.EXTRA_SALES_FIELD_TYPE, salesFieldType)
            putExtra(PoiSelectActivity.EXTRA_DROP_INFO, dropInfo)
        }
    }

    /**
     * Every edit overload reduces to editPage, with the host and an optional recSug.
     */
    override fun startAddressEdit(activity: Activity, param: AddressParam?, reqCode: Int) = editPage(activity, null, param, reqCode, null)

    override fun startAddressEdit(fragment: Fragment, param: AddressParam?, reqCode: Int) = editPage(null, fragment, param, reqCode, null)

    override fun openAddressEdit(activity: Activity, param: AddressParam?, reqCode: Int) = editPage(activity, null, param, reqCode, null)

    override fun openAddressEdit(activity: Activity, param: AddressParam?, reqCode: Int, isCommon: Boolean) = editPage(activity, null, param, reqCode, null)

    override fun openAddressEdit(fragment: Fragment, param: AddressParam?, reqCode: Int) = editPage(null, fragment, param, reqCode, null)

    override fun openAddressEdit(fragment: Fragment, param: AddressParam?, reqCode: Int, isCommon: Boolean) = editPage(null, fragment, param, reqCode, null)

    override fun startAddressEdit(fragment: Fragment, param: AddressParam?, reqCode: Int, isCommon: Boolean) = editPage(null, fragment, param, reqCode, null)

    override fun startAddressEdit(activity: Activity, param: AddressParam?, reqCode: Int, isCommon: Boolean) = editPage(activity, null, param, reqCode, null)

    override fun startAddressEdit(activity: Activity, param: AddressParam?, reqCode: Int, recSug: RpcRecSug?) = editPage(activity, null, param, reqCode, recSug)

    override fun startAddressEdit(activity: Activity, param: AddressParam?, reqCode: Int, isCommon: Boolean, recSug: RpcRecSug?) =
        editPage(activity, null, param, reqCode, recSug)

    override fun startAddressEdit(fragment: Fragment, param: AddressParam?, reqCode: Int, recSug: RpcRecSug?) = editPage(null, fragment, param, reqCode, recSug)

    override fun startAddressEdit(fragment: Fragment, param: AddressParam?, reqCode: Int, isCommon: Boolean, recSug: RpcRecSug?) =
        editPage(null, fragment, param, reqCode, recSug)

    override fun loadCommonPois(context: Context, param: AddressParam?, listenr: ResultCallback<ArrayList<RpcCommonPoi>>?) {
        // The token check runs before the model is built, so a failing check sends no request.
        AddressParamUtil.checkTokenParam(param)
        // A null commonAddresses becomes an empty list, so a successful answer always gives the
        // listener a list.
        AddressModelImpl(context, false).fetchAddresses(param, answer(listenr) { it.commonAddresses ?: ArrayList() })
    }

    /** Saves param.targetAddress as the common address of the types. */
    override fun saveCommonPoi(context: Context, param: AddressParam?, types: String?, listenr: ResultCallback<RpcCommon>?) {
        AddressParamUtil.checkTargetParam(param)
        AddressParamUtil.checkTokenParam(param)
        // The target's city id goes as text: for example, 12 becomes "12".
        AddressModelImpl(context, false).saveAddress(param, param!!.targetAddress.city_id.toString(), types, answer(listenr) { it })
    }

    /** Saves the POI as the common address of param.addressType. */
    override fun saveCommonPoi(context: Context, param: AddressParam?, poi: RpcPoi?, listenr: ResultCallback<RpcCommon>?) {
        AddressParamUtil.checkPoiParam(param, poi)
        // This assignment changes the caller's own param object, so the caller sees the new
        // targetAddress.
        param!!.targetAddress = poi!!.base_info
        // A POI without base_info sends the city id as the text "null".
        AddressModelImpl(context, false).updateAddress(param, poi.base_info?.city_id.toString(), answer(listenr) { it })
    }

    /**
     * A null CityParam is replaced by an empty one, so the city page always finds a kept
     * parameter. This call adds no extras.
     */
    override fun startCitySelect(activity: Activity, param: CityParam?, reqCode: Int) = start(activity, null, CitySelectActivity::class.java, param ?: CityParam(), reqCode) {}

    override fun startCitySelect(activity: Activity, param: CityParam?, reqCode: Int, isCommon: Boolean) = startCitySelect(activity, param, reqCode)

    override fun startCitySelect(fragment: Fragment, param: CityParam?, reqCode: Int) = start(null, fragment, CitySelectActivity::class.java, param ?: CityParam(), reqCode) {}

    override fun startCitySelect(fragment: Fragment, param: CityParam?, reqCode: Int, isCommon: Boolean) = startCitySelect(fragment, param, reqCode)

    override fun loadCityList(context: Context, productId: Int, showHistory: Boolean, showAll: Boolean, listenr: ResultCallback<ArrayList<RpcCity>>?) {
        val params = AddressParamUtil.buildCommonParams(context, null)
        params["product_id"] = productId
        // Both flags go to the server as 1 or 0.
        params["show_history"] = if (showHistory) 1 else 0
        params["show_all"] = if (showAll) 1 else 0
        // Null cities become an empty list, as in loadCommonPois.
        AddressRpcService.create(context).cities(params, answer(listenr) { it.cities ?: ArrayList() })
    }

    /**
     * Checks the parameter and then opens the POI page. The page gets the mode and isCommon first;
     * the caller's extras run last, so they can add to these or overwrite them.
     */
    private fun poiPage(activity: Activity?, fragment: Fragment?, param: PoiSelectParam<*, *>?, reqCode: Int, isCommon: Boolean, mode: Int,
                        extras: Intent.() -> Unit = {}) {
        AddressParamUtil.checkPoiSelectParam(param)
        start(activity, fragment, PoiSelectActivity::class.java, param!!, reqCode) {
            putExtra(PoiSelectActivity.EXTRA_MODE, mode)
            putExtra(PoiSelectActivity.EXTRA_COMMON, isCommon)
            extras()
        }
    }

    private fun editPage(activity: Activity?, fragment: Fragment?, param: AddressParam?, reqCode: Int, recSug: RpcRecSug?) {
        AddressParamUtil.checkTokenParam(param)
        // The recommendation travels as Gson JSON; without a recSug, the extra holds a null
        // string.
        start(activity, fragment, AddressEditActivity::class.java, param!!, reqCode) { putExtra(EXTRA_RECOMMEND, recSug?.let { Gson().toJson(it) }) }
    }

    private fun start(activity: Activity?, fragment: Fragment?, page: Class<*>, param: Any, reqCode: Int, extras: Intent.() -> Unit) {
        // The context comes from the activity when there is one, and otherwise from the fragment,
        // so at least one must be non-null. The parameter is kept before the page starts, so it is
        // in the map by the time the page's onCreate reads it. A theme of 0 leaves the page's own
        // theme.
        val intent = Intent(activity ?: fragment!!.requireContext(), page)
            .putExtra(EXTRA_PAGE_ID, keep(param))
            .putExtra(EXTRA_THEME, theme?.themeResId ?: 0)
            .apply(extras)
        // A fragment launches the page itself when one is given, so the result reaches the
        // fragment's onActivityResult.
        if (fragment != null) fragment.startActivityForResult(intent, reqCode) else activity!!.startActivityForResult(intent, reqCode)
    }

    /** The calls without AddressException: a wrong parameter opens no page. */
    private fun logged(call: () -> Unit) {
        try {
            call()
        } catch (e: AddressException) {
            LogUtil.log(TAG, "no page: " + e.message)
        }
    }

    private fun preload(context: Context, param: PoiSelectParam<*, *>?, again: Boolean) {
        val key = param?.callerId ?: ""
        // A null param loads nothing. With again false, a callerId that already has an entry is
        // not loaded again.
        if (param == null || (!again && poiCache.containsKey(key))) return
        AddressRpcService.create(context).recommend(AddressRpcService.params(context, param), object : RpcService.Callback<RpcRecSug> {
            override fun onSuccess(result: RpcRecSug?) {
                // Only an answer with errno 0 is kept. A failed load, or one with an error number,
                // leaves any earlier entry in place.
                if (result != null && result.errno == 0) poiCache[key] = result
            }

            override fun onFailure(e: IOException?) {
            }
        })
    }

    /** The server's answer to the listener; no answer or an errno is a failure. */
    private fun <R : HttpResultBase, T> answer(listener: RpcService.Callback<T>?, take: (R) -> T) = object : RpcService.Callback<R> {
        override fun onSuccess(result: R?) {
            // For example, errno 5 with errmsg "busy" reaches the listener as
            // onFailure(IOException("busy")), and a null result as "no answer". take runs only on
            // success.
            if (result == null || result.errno != 0) onFailure(IOException(result?.errmsg ?: "no answer")) else listener?.onSuccess(take(result))
        }

        override fun onFailure(e: IOException?) {
            listener?.onFailure(e)
        }
    }

    companion object {
        private const val TAG = "AddressApi"
        const val EXTRA_PAGE_ID = "address_page_id"
        const val EXTRA_THEME = "address_page_theme"
        const val EXTRA_RECOMMEND = "address_recommend_data"
        const val EXTRA_RESULT = "address_result"

        /**
         * Ids start at 1 because incrementAndGet is used. A page reads 0 when the id extra is
         * missing, and 0 never names a kept parameter.
         */
        private val ids = AtomicInteger()
        /**
         * Holds each started page's parameter until that page calls endPage. It is a concurrent
         * map because the companion is shared by the whole process.
         */
        private val pageParams = ConcurrentHashMap<Int, Any>()
        private val listening = AtomicBoolean()

        /** The preloaded recommendations, by callerId. */
        internal val poiCache = ConcurrentHashMap<String, RpcRecSug>()

        /**
         * For example, the first call returns 1 and maps 1 to param.
         */
        internal fun keep(param: Any): Int = ids.incrementAndGet().also { pageParams[it] = param }

        internal fun pageParam(id: Int): Any? = pageParams[id]

        internal fun endPage(id: Int) {
            pageParams.remove(id)
        }

        /** At logout the signed-out user's addresses and recommendations go. */
        @JvmStatic
        fun listenLogout(context: Context) {
            // compareAndSet lets only the first call register. Later calls return at once, even
            // with another context.
            if (!listening.compareAndSet(false, true)) return
            LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // A logout drops both the preloaded recommendations and the address model's
                    // cache.
                    poiCache.clear()
                    AddressModelImpl.clearCache()
                }
            }, IntentFilter(AddressConstants.LOGOUT_BROADCAST_ACTION))
        }
    }
}

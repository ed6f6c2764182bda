/*
 * Reports analytics events for the address-search and drop-off map pages through
 * OmegaSDK.trackEvent. Every method is a stateless companion function: it builds a fresh HashMap
 * from the PoiSelectParam and its arguments, turns null strings into "" and sends one named event.
 * No state is shared between calls, and no call order is required. The two tips-bar methods add a
 * page_id chosen from the address type, while the map-page methods carry drop-off and POI details.
 */
package com.sdk.address.address.confirm.search.hundredfiftyiqgnle

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.PoiSelectParam

/**
 * desc 确认终点页面埋点
 */
class SearchConfirmTrack {

    /**
     * Members sit in the companion, so callers use them without an instance. The constants are val
     * rather than const, so Java code reaches them through getters.
     */
    companion object {

        // 指针移动类型

        // 地图上点选
        val DROPOFF_MAP_PAGE_TYPE_POINT = 2

        // 拖图点选
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3

        /**
         * 动态提示条曝光
         */
        fun trackTipsBarSw(poiSelectParam: PoiSelectParam<*, *>, searchId: String?, isHaveSearchButton: Boolean) {
            // The map holds Any? so ints, floats and strings can share one parameter set.
            val params = HashMap<String, Any?>()
            // The when has no else branch: addressType 1 gives indvpickup, 2 gives indvdestination
            // and 5 gives waypoint. Any other value, such as 3, leaves the page_id key out
            // entirely.
            when (poiSelectParam.addressType) {
                1 -> params["page_id"] = "indvpickup"
                2 -> params["page_id"] = "indvdestination"
                5 -> params["page_id"] = "waypoint"
            }
            params["entrance_page_id"] = poiSelectParam.entrancePageId ?: ""
            // The safe call and elvis send "" whether the callback itself or the user id it
            // returns is null.
            params["passager_id"] = poiSelectParam.getUserInfoCallback?.getUserId() ?: ""
            // The boolean is sent as the integer 1 or 0.
            params["is_have_search_button"] = if (isHaveSearchButton) 1 else 0
            params["searchid"] = searchId ?: ""
            OmegaSDK.trackEvent("map_wyc_sug_tipsbar_sw", params)
        }

        /**
         * 动态提示条CK
         */
        fun trackTipsBarCk(poiSelectParam: PoiSelectParam<*, *>, searchId: String?) {
            // Uses the same page_id mapping as trackTipsBarSw but sends no is_have_search_button
            // field.
            val params = HashMap<String, Any?>()
            when (poiSelectParam.addressType) {
                1 -> params["page_id"] = "indvpickup"
                2 -> params["page_id"] = "indvdestination"
                5 -> params["page_id"] = "waypoint"
            }
            params["entrance_page_id"] = poiSelectParam.entrancePageId ?: ""
            params["passager_id"] = poiSelectParam.getUserInfoCallback?.getUserId() ?: ""
            params["searchid"] = searchId ?: ""
            OmegaSDK.trackEvent("map_wyc_sug_tipsbar_ck", params)

        }

        /** 地图页Enter*/
        fun trackMapPageEnter(poiSelectParam: PoiSelectParam<*, *>) {
            val params = HashMap<String, Any?>()
            params["passenger_id"] = poiSelectParam.getUserInfoCallback?.getUserId() ?: ""
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_en", params)
        }

        /**地图页退出*/
        fun trackMapPageExit(poiSelectParam: PoiSelectParam<*, *>, pubPageDuration: Long) {
            val params = HashMap<String, Any?>()
            params["passenger_id"] = poiSelectParam.getUserInfoCallback?.getUserId() ?: ""
            // Float division keeps the fraction, so 2500 becomes 2.5f, where integer division
            // would give 2.
            params["pub_page_duration"] = pubPageDuration / 1000f
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_ex", params)
        }

        /**下车点确认*/
        fun trackDropoffConfirm(
            poiSelectParam: PoiSelectParam<*, *>, pointType: Int, poiId: String?,
            poiName: String?, dropOffId: String, dropOffName: String, searchId: String?
        ) {
            val params = HashMap<String, Any?>()
            params["passenger_id"] = poiSelectParam.getUserInfoCallback?.getUserId() ?: ""
            // The int is passed through unchanged under dropoff_map_page_type.
            params["dropoff_map_page_type"] = pointType
            params["poi_id"] = poiId ?: ""
            params["poi_name"] = poiName ?: ""
            // dropOffId and dropOffName are non-null parameters, so they are written as given with
            // no "" fallback.
            params["dropoff_id"] = dropOffId
            params["dropoff_name"] = dropOffName
            params["searchid"] = searchId ?: ""
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", params)
        }

        /**地图页POI点击*/
        fun trackPoiClick(
            poiSelectParam: PoiSelectParam<*, *>,
            moveStatus: Int,
            clickType: Int,
            poiId: String?,
            poiName: String?,
            query: String?,
            searchId: String?
        ) {
            val params = HashMap<String, Any?>()
            params["passenger_id"] = poiSelectParam.getUserInfoCallback?.getUserId() ?: ""
            // moveStatus goes under the same dropoff_map_page_type key that trackDropoffConfirm
            // fills from pointType.
            params["dropoff_map_page_type"] = moveStatus
            params["click_type"] = clickType
            params["poi_id"] = poiId ?: ""
            params["poi_name"] = poiName ?: ""
            params["query"] = query ?: ""
            params["searchid"] = searchId ?: ""
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", params)
        }

        /**下车点移动*/
        fun trackDropoffMove(
            poiSelectParam: PoiSelectParam<*, *>, pinCurrentDropoffId: String?, pinCurrentDropoffName: String?,
            currentOptNum: String?, moveReason: String?, absorbType: String?, searchId: String?
        ) {
            val params = HashMap<String, Any?>()
            params["passenger_id"] = poiSelectParam.getUserInfoCallback?.getUserId() ?: ""
            // This is the only event in the class that sends caller_id.
            params["caller_id"] = poiSelectParam.callerId ?: ""
            params["pin_current_dropoff_id"] = pinCurrentDropoffId ?: ""
            params["pin_current_dropoff_name"] = pinCurrentDropoffName ?: ""
            // currentOptNum arrives as a nullable String, so a missing value is sent as "" rather
            // than a number.
            params["current_card_opt_num"] = currentOptNum ?: ""
            params["move_reason"] = moveReason ?: ""
            params["absorb_type"] = absorbType ?: ""
            params["searchid"] = searchId ?: ""
            OmegaSDK.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", params)
        }

    }
}

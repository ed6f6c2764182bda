/*
 * Shared constants for the address module: language tags, broadcast action names, extra keys and
 * values for opening the map point-picking page, fixed limits and levels, and entrance
 * identifiers. Senders and receivers match only when both use the exact action string, so code
 * should refer to the constant and not copy its text. The class has no behavior, and EntranceType
 * is an annotation that exists only at compile time.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    /**
     * 中文
     */
    public static final String LANG_ZH_CN = "zh-CN";

    /**
     * 英文
     */
    public static final String LANG_EN_US = "en-US";

    /**
     * These three are not final, so any code can reassign them at runtime, and every reader then
     * sees the last value assigned.
     */
    public static int STATE_A = 2;
    public static int STATE_B = 3;
    public static int STATE_C = 1;

    //广播action常量

    /**
     * 出发床选中广播
     */
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";

    /**
     * 目的地选中广播
     */
    public static final String DESTINATION_SELECTED_ACTION = "sdk_address_destination_selected_action";

    /**
     * 家/公司地址点选中广播
     */
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";

    /**
     * 站点选中广播
     */
    public static final String STATION_SELECTED_ACTION = "sdk_address_station_selected_action";

    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";

    /**
     * 登出广播
     */
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    /**
     * 公司地址更新广播
     */
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";

    /**
     * 取消搜索页
     */
    public static final String FINISH_SUG_ACTIVITY = "sdk_address_finish_sug_activity";

    /**
     * 城市变化的Action
     */
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";

    /**
     * 城市变化的Action
     */
    public static final String CITY_SELECTED_ACTION_FOR_INNER = "sdk_address_city_selected_action_for_inner";

    //Param 常量

    public static final boolean FLAG_A = false;
    /**
     * Both are compile-time constant false, so their values are inlined into callers, and changing
     * them means recompiling those callers too.
     */
    public static final boolean FLAG_B = false;

    /**
     * 启动地图选点页 推荐地址
     */
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";

    /**
     * 启动地图选点页 顶部Tab
     */
    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";

    /**
     * 启动地图选点页 搜索页
     */
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";

    /**
     * 启动地图选点页 搜索页底部
     */
    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";

    /**
     * 启动地图选点页 无搜索框情况下的页面正常选点
     */
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";

    /**
     * MapActivity 的一个启动参数
     */
    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";

    /**
     * MapActivity 的一个启动参数
     */
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    /**
     * MapActivity 的一个启动参数
     */
    public static final String MAP_CHOOSE_PRE_PAGE_PARAM = "map_choose_pre_page_param";
    public static final String MAP_CHOOSE_PRE_PAGE_PARAM_2 = "map_choose_pre_page_param";

    public static final int LIMIT_20 = 20;

    /**
     * The three pairs hold the same values, 1 and 2, so LEVEL_ONE_A, LEVEL_ONE_B and LEVEL_ONE_C
     * all compare equal, and the same is true of the LEVEL_TWO pair.
     */
    public static final int LEVEL_ONE_A = 1;
    public static final int LEVEL_TWO_A = 2;
    public static final int LEVEL_ONE_B = 1;
    public static final int LEVEL_TWO_B = 2;
    public static final int LEVEL_ONE_C = 1;
    public static final int LEVEL_TWO_C = 2;

    /**
     * 搜索记录开关
     */
    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";

    public static final String MAP_ADDRESS = "map-address";

    /**
     * 顶部提示内容搜索入口
     */
    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    /**
     * 地图下车点确认入口
     */
    public static final String MAP_DROPOFF_CONFIRM_ENTRANCE = "map_dropoff_confirm_entrance";

    /**
     * 进入 POI 确认页的来源: 地址页 / 途经点页
     */
    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    /**
     * SOURCE retention means the compiler discards the annotation, so it is absent from class
     * files and reflection, and it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {}

}

/*
 * Groups the assistant's string action identifiers into nested holder classes: miscellaneous
 * events, navigation events, pickup recommendation and suggestion events, and traffic events. Each
 * member is a public static final String whose value is its own name in lower case, so callers
 * compare incoming action strings against these constants. Nothing is instantiated or changed at
 * run time. The values are compile-time constants that Java inlines into calling classes, so if a
 * value is edited, those callers must be recompiled before they see the new string.
 */
package com.didi.map.sdk.assistant.action;

public class ActionEvents {

    /**
     * Actions not tied to navigation: the popup options, the network and wake-word errors,
     * shutdown, chat broadcast, and the volume, screen and map display adjustments.
     */
    public static class MiscEvents {
        public static final String IGNORE = "ignore";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";


        /**
         * The cancel and confirm choices of a popup option pair; the two values differ only in
         * their suffix.
         */
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";

        /**
         * 唤醒词承载体SDK抛出，表示用户主动关闭语音消息
         */
        public static final String SHUTDOWN = "shutdown";

        /**
         * 唤醒词承载体SDK抛出的异常
         */
        public static final String EXCEPTION = "exception";

        public static final String CHAT_BROADCAST = "chat_broadcast";//聊天播报
        public static final String VOLUME_CHANGE = "volume_change";//音量调大


        public static final String TELEVI_CHANGE ="televi_change";//屏幕亮度




        /**
         * Map scale change, kept beside the other display adjustments such as brightness and
         * theme.
         */
        public static final String MAP_SCALE_CHANGE ="map_scale_change";
        /**
         * 调大屏幕亮度
         */
        public static final String BRIGHT_CHANGE ="bright_change";
        /**
         * 切换地图主题
         */
        public static final String MAP_THEME_CHANGE ="map_theme_change";

        /**
         * Request to show the navigation line; its value follows the same lower-case rule as its
         * siblings.
         */
        public static final String SHOW_NAVI_LINE ="show_navi_line";
    }

    /**
     * Navigation actions: traffic refresh and rerouting, view and mode switches, voice broadcast
     * control, traffic layers, multi-destination replacement, and the type and position of a
     * traffic report request.
     */
    public static class NaviActionEvents{
        public static final String REFRESH_ROAD = "refresh_road";//刷新路况
        public static final String CHANGE_ROAD = "change_road";//查找最优路线
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";//切换导航模式
        public static final String NAVI_VIEW_FULL = "navi_view_full";//全览导航
        public static final String NAVI_VIEW_PART = "navi_view_part";//切回巡航
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        public static final String NAVI_VOICE_ON = "navi_voice_on";//导航播报开启
        public static final String NAVI_VOICE_OFF = "navi_voice_off";//导航播报关闭
        public static final String NAVI_VOICE_MAX = "navi_voice_max";//音量调到最大
        public static final String NAVI_FUNC_START = "navi_func_start";//打开导航功能
        public static final String NAVI_FUNC_STOP = "navi_func_stop";//关闭导航功能
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";//导航播报简洁/详细
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";//播报下一个路况
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";//打开语音广场

        public static final String EDA_FUNC_START = "eda_func_start";//打开EDA功能
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";//更换纠偏方式
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";//路况查询+播报
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";//导航途经点搜索
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";     //地图实时路况打开
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";     //地图实时路况关闭
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";     //路线切换
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";     //路况上报成功提示
        /**
         * Starts the ETA function and sits beside EDA_FUNC_START; no comment here says more about
         * it.
         */
        public static final String ETA_FUNC_START = "eta_func_start";

        //VI多终点
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";//更改为单个目的地
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";//更改为多个目的地
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";//不设置起终点语音
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";//确认修改
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";//忽略修改
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";//取消修改

        //上报路况语音请求类型和位置
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_REQUEST_POSITION =  "traffic_report_request_position";
    }

    //推荐上车点
    public static class RecSugEvents {
        /**
         * The value is exactly rec_func_star, so match incoming strings against this constant
         * instead of typing the literal again.
         */
        public static final String REC_FUNC_STAR = "rec_func_star";
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }

    /**
     * Holds only the exit action of the traffic report page.
     */
    public static class TrafficEvents {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";     //路况上报退出页

    }
}

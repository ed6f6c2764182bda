/*
 * Collects start-up and map timing points into one shared map and sends them once as a single
 * Omega event named "map_element_show_time". Each setter records only its first value, so repeated
 * callbacks keep the earliest time. reportEvent, which setAnnotationUpdate always triggers, fills
 * the absent time keys with -1 before sending. clear() empties the map and allows one more report.
 * All of this runs through a synchronized singleton.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PerfTracker {

    /**
     * Set when an event has been sent and reset only by clear(), so at most one event goes out
     * between clears.
     */
    private boolean reported = false;
    /**
     * Values are a mix of Long times, Double coordinates and Integer codes; the whole map is
     * attached to the event as attributes.
     */
    private Map<String, Object> data = new HashMap<>();

    // app启动时间
    public static final String KEY_APP_LAUNCH_TIME = "app_launch_time";
    // app启动类型
    public static final String KEY_APP_LAUNCH_TYPE = "app_launch_type";
    // 开屏页向首页跳转的时间
    public static final String KEY_SPLASH_START_TIME = "splash_start_time";
    // OnStart的时间
    public static final String KEY_MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    // OnCreate页面的时间
    public static final String KEY_MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    // MapFragment的创建时间
    public static final String KEY_MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    // 地图创建时间
    public static final String KEY_MAP_CREATE_TIME = "map_create_time";
    // 地图打开时间
    public static final String KEY_MAP_SHOW_TIME = "map_show_time";
    // 地图供应商
    public static final String KEY_MAP_VENDOR = "map_vendor";
    // 地图初始化时间
    public static final String KEY_MAP_INITIALIZE_TIME = "map_initialize_time";
    // 内部地图初始化时间
    public static final String KEY_INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";
    // 首次显示的定位点的经度
    public static final String KEY_LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    // 首次显示的定位点的纬度
    public static final String KEY_LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    // 首次显示定位点的时间
    public static final String KEY_LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    // 请求大头针的经度
    public static final String KEY_PIN_REQUEST_LNG = "pin_request_lng";
    // 请求大头针的纬度
    public static final String KEY_PIN_REQUEST_LAT = "pin_request_lat";
    // 请求大头针的时间
    public static final String KEY_PIN_REQUEST_TIME = "pin_request_time";
    // 请求大头针响应的经度
    public static final String KEY_PIN_RESPONSE_LNG = "pin_response_lng";
    // 请求大头针响应的纬度
    public static final String KEY_PIN_RESPONSE_LAT = "pin_response_lat";
    // 请求大头针响应码
    public static final String KEY_PIN_RESPONSE_STATE = "pin_response_state";
    // 请求大头针响应的时间
    public static final String KEY_PIN_RESPONSE_TIME = "pin_response_time";
    // 第一次PIN显示的结果经度
    public static final String KEY_PIN_RESULT_LNG1 = "pin_result_lng1";
    // 第一次PIN显示的结果纬度
    public static final String KEY_PIN_RESULT_LAT1 = "pin_result_lat1";
    // 第二次PIN显示的结果经度
    public static final String KEY_PIN_RESULT_LNG2 = "pin_result_lng2";
    // 第二次PIN显示的结果纬度
    public static final String KEY_PIN_RESULT_LAT2 = "pin_result_lat2";
    // 第三次PIN显示的结果经度
    public static final String KEY_PIN_RESULT_LNG3 = "pin_result_lng3";
    // 第三次PIN显示的结果纬度
    public static final String KEY_PIN_RESULT_LAT3 = "pin_result_lat3";
    // 地图移动次数
    public static final String KEY_MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    // 地图移动结束时间
    public static final String KEY_MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";
    // 添加ProductionId时间
    public static final String KEY_ADD_PRODUCTID_TIME = "add_productid_time";
    // MapView更改位置完成的经度
    public static final String KEY_ANNOTATION_UPDATE_LNG= "annotation_update_lng";
    // MapView更改位置完成的纬度
    public static final String KEY_ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    // MapView更改位置完成的时间
    public static final String KEY_ANNOTATION_UPDATE_TIME = "annotation_update_time";
    // 首次定位失败的code
    public static final String KEY_LOC_FIRST_ERR_CODE = "loc_first_err_code";
    // 首次定位失败的时间
    public static final String KEY_LOC_FIRST_ERR_TIME = "loc_first_err_time";
    // 产品线id
    public static final String KEY_PRODUCT_ID = "productid";
    // 首次定位第一次回调时间
    public static final String KEY_LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    // 首次定位开始时间
    public static final String KEY_LOC_START_TIME = "loc_start_time";
    // 首次获取locationpoi请求时间
    public static final String KEY_LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    // 首次locationpoi响应时间
    public static final String KEY_LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";
    // 首次locationpoi返回码
    public static final String KEY_LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    // 气泡出现时间
    public static final String KEY_BUBBLE_SHOW_TIME = "bubble_show_time";
    // 气泡中ETA出现时间
    public static final String KEY_BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    // 气泡中ETA出现内容
    public static final String KEY_BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";
    // 冷启动
    public static final String KEY_COLD = "cold";
    // 热启动
    public static final String KEY_HOT = "hot";

    private static PerfTracker instance;
    /**
     * Lazily creates the single shared instance under the class lock.
     */
    public static synchronized PerfTracker getInstance() {
        if (instance == null) {
            instance = new PerfTracker();
        }
        return instance;
    }

    private PerfTracker() {
    }

    /**
     * Every call is logged, but only the first time for a given key is stored. Keys without a
     * dedicated setter, such as KEY_INTERNAL_MAP_INITIALIZED_TIME, can only get a real time
     * through this method.
     */
    public synchronized void track(String what) {
        long now = System.currentTimeMillis();
        PoiLog.log("Track", "%s=%s", what, now);
        if (!data.containsKey(what)) {
            data.put(what, now);
        }
    }

    public synchronized void ensureAttributes() {
        if (data == null) {
            return;
        }
    }

    // AppSplash启动时间轴
    public synchronized void setLaunchType(String launchType) {
        // The launch type and its time are written together, once, guarded by the type key.
        if (data.get(KEY_APP_LAUNCH_TYPE) == null) {
            data.put(KEY_APP_LAUNCH_TYPE, launchType);
            data.put(KEY_APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    // Map创建时间
    public synchronized void setMapCreateTime() {
        if (data.get(KEY_MAP_CREATE_TIME) == null) {
            data.put(KEY_MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    // Map初始化时间
    public synchronized void setMapInitializeTime() {
        if (data.get(KEY_MAP_INITIALIZE_TIME) == null) {
            data.put(KEY_MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    // Map外部可调用时间
    public synchronized void setMapShowTime() {
        if (data.get(KEY_MAP_SHOW_TIME) == null) {
            data.put(KEY_MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    // 地图供应商
    public synchronized void setMapVendor(int vis) {
        if (data.get(KEY_MAP_VENDOR) == null) {
            data.put(KEY_MAP_VENDOR, vis);
        }
    }

    // 首次展示定位点
    public synchronized void setLocFirstShow(double longitude, double latitude) {
        // Longitude, latitude and time form one group keyed on the longitude, so a later call
        // cannot mix coordinates from different fixes.
        if (data.get(KEY_LOC_FIRST_SHOW_LNG) == null) {
            data.put(KEY_LOC_FIRST_SHOW_LNG, longitude);
            data.put(KEY_LOC_FIRST_SHOW_LAT, latitude);
            data.put(KEY_LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    // 请求PIN
    public synchronized void setPinRequest(double lng, double lat, long time) {
        // The time comes from the caller rather than the clock, so it can reflect when the request
        // was actually made.
        if (data.get(KEY_PIN_REQUEST_LNG) == null) {
            data.put(KEY_PIN_REQUEST_LNG, lng);
            data.put(KEY_PIN_REQUEST_LAT, lat);
            data.put(KEY_PIN_REQUEST_TIME, time);
        }
    }

    // Pin的响应
    public synchronized void setPinResponse(double lng, double lat, int code, long time) {
        if (data.get(KEY_PIN_RESPONSE_LNG) == null) {
            data.put(KEY_PIN_RESPONSE_LNG, lng);
            data.put(KEY_PIN_RESPONSE_LAT, lat);
            data.put(KEY_PIN_RESPONSE_STATE, code);
            data.put(KEY_PIN_RESPONSE_TIME, time);
        }
    }

    // Pin显示的结果
    public synchronized void setPinResult1(double lng, double lat) {
        // The latitude key guards the pair; lat and lng are always written together.
        if (data.get(KEY_PIN_RESULT_LAT1) == null) {
            data.put(KEY_PIN_RESULT_LAT1, lat);
            data.put(KEY_PIN_RESULT_LNG1, lng);
        }
    }

    // Pin显示的结果第二次
    public synchronized void setPinResult2(double lng, double lat) {
        if (data.get(KEY_PIN_RESULT_LAT2) == null) {
            data.put(KEY_PIN_RESULT_LAT2, lat);
            data.put(KEY_PIN_RESULT_LNG2, lng);
        }
    }

    // Pin显示的结果第三次
    public synchronized void setPinResult3(double lng, double lat) {
        if (data.get(KEY_PIN_RESULT_LAT3) == null) {
            data.put(KEY_PIN_RESULT_LAT3, lat);
            data.put(KEY_PIN_RESULT_LNG3, lng);
        }
    }

    // 更新完成mapview位置
    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
        // The first update is stored, yet every call still reaches reportEvent, which sends only
        // if nothing has been reported since the last clear.
        if (data.get(KEY_ANNOTATION_UPDATE_LNG) == null) {
            data.put(KEY_ANNOTATION_UPDATE_LNG, lng);
            data.put(KEY_ANNOTATION_UPDATE_LAT, lat);
            data.put(KEY_ANNOTATION_UPDATE_TIME, time);
        }
        reportEvent();
    }

    // 添加ProductionId时间 如果没有就要上报-1
    public synchronized void setProductId(int id) {
        // The product id and the time it was added are kept together; a missing time is later
        // reported as -1.
        if (data.get(KEY_PRODUCT_ID) == null) {
            data.put(KEY_PRODUCT_ID, id);
            data.put(KEY_ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    // 定位首次失败的状况
    public synchronized void setLocFirstErr(int code) {
        if (data.get(KEY_LOC_FIRST_ERR_CODE) == null) {
            data.put(KEY_LOC_FIRST_ERR_CODE, code);
            data.put(KEY_LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    // 首次locationPoi请求情况
    public synchronized void setLocationPoiResponse(int responseCode) {
        // Only the first locationpoi response code and its time are kept.
        if (data.get(KEY_LOCATIONPOI_RESPONSE_CODE) == null) {
            data.put(KEY_LOCATIONPOI_RESPONSE_CODE, responseCode);
            data.put(KEY_LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    // 清理map创建的时候埋点统计
    public synchronized void clear() {
        // Also resets reported, so the next reportEvent can send again with freshly collected
        // values.
        data.clear();
        reported = false;
    }

    /**
     * Example: only map_create_time=1000 was set, then setAnnotationUpdate(…, 2000) arrives. The
     * event carries map_create_time=1000, the annotation values, and -1 for pin request, pin
     * response, product id, location error and the other missing times. The placeholders are
     * Integer while recorded times are Long.
     */
    public synchronized void reportEvent() {
        if (data.get(KEY_MAP_CREATE_TIME) == null) {
            data.put(KEY_MAP_CREATE_TIME, -1);
        }
        if (data.get(KEY_MAP_INITIALIZE_TIME) == null) {
            data.put(KEY_MAP_INITIALIZE_TIME, -1);
        }
        if (data.get(KEY_LOC_FIRST_SHOW_TIME) == null) {
            data.put(KEY_LOC_FIRST_SHOW_TIME, -1);
        }
        if (data.get(KEY_MAP_SHOW_TIME) == null) {
            data.put(KEY_MAP_SHOW_TIME, -1);
        }
        if (data.get(KEY_PIN_REQUEST_TIME) == null) {
            data.put(KEY_PIN_REQUEST_TIME, -1);
        }
        if (data.get(KEY_PIN_RESPONSE_TIME) == null) {
            data.put(KEY_PIN_RESPONSE_TIME, -1);
        }
        if (data.get(KEY_ANNOTATION_UPDATE_TIME) == null) {
            data.put(KEY_ANNOTATION_UPDATE_TIME, -1);
        }
        if (data.get(KEY_ADD_PRODUCTID_TIME) == null) {
            data.put(KEY_ADD_PRODUCTID_TIME, -1);
        }
        if (data.get(KEY_LOC_FIRST_ERR_TIME) == null) {
            data.put(KEY_LOC_FIRST_ERR_TIME, -1);
        }
        if (data.get(KEY_INTERNAL_MAP_INITIALIZED_TIME) == null) {
            data.put(KEY_INTERNAL_MAP_INITIALIZED_TIME, -1);
        }
        // The -1 placeholders stay in the map after sending, so until clear() the matching setters
        // see a value and ignore new calls.
        if (!reported) {
            Event mapInitialize = Omega.newEvent("map_element_show_time");
            mapInitialize.putAllAttrs(data);
            mapInitialize.putNetType();
            Omega.trackEvent(mapInitialize);
            reported = true;
        }
    }
}

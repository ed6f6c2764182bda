/*
 * Wraps the static SecurityAdapter API. init gives the adapter a SecurityInfoProvider that reads
 * phone, uid and ticket from DriverInfoService, then starts the adapter. Each track method sends a
 * fixed event name plus the caller's operation-style string to SecurityAdapter.trackEvent. The
 * remaining methods pass clear, uid, touch events and data lookups straight through. Only init
 * catches exceptions; an error from any other adapter call reaches the caller.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.Logger;
import com.didi.security.wireless.adapter.SecurityAdapter;
import com.didi.security.wireless.adapter.SecurityInfoProvider;

/**
 * 初始化安全SDK，并上传相应的数据
 */
public class SecurityReportHelper {

    /**
     * Prefix passed to Logger for errors raised in this class.
     */
    private static final String TAG = "SecurityReportHelper -> ";

    /**
     * Event names sent as the first argument of SecurityAdapter.trackEvent, one for each track
     * method below.
     */
    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";
    private static final String EVENT_GRAB_ORDER = "event_grab_order";
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";
    private static final String EVENT_SPEED_ORDER = "event_speed_order";
    private static final String EVENT_START_CHARGE = "event_start_charge";
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";

    public static void init(Application app) {
        try {
            // The getters call DriverInfoService each time the adapter asks, so they return the
            // current phone, uid and ticket rather than values captured at init.
            SecurityAdapter.init(app, new SecurityInfoProvider() {
                @Override
                public String getPhone() {
                    return DriverInfoService.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return DriverInfoService.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return DriverInfoService.getInstance().getTicket();
                }

                @Override
                public void onInit(int i) {

                }
            });
            // start runs only if init did not throw, because both calls are in the same try block.
            SecurityAdapter.start();
        } catch (Exception e) {
            // An exception from init or start is logged and swallowed, so the caller never sees
            // the failure.
            Logger.getInstance().error(TAG, "Initialize security SDK error", e);
        }
    }

    // 参与抢单
    public static void trackGrabOrderJoin(String order_operation_style) {
        // Unlike init, this call has no guard, so an exception from the adapter propagates to the
        // caller.
        SecurityAdapter.trackEvent(EVENT_GRAB_ORDER_JOIN, order_operation_style);
    }

    // 抢单
    public static void trackGrabOrder(String order_operation_style) {
        SecurityAdapter.trackEvent(EVENT_GRAB_ORDER, order_operation_style);
    }

    // 拒单
    public static void trackRefuseOrder(String order_operation_style) {
        SecurityAdapter.trackEvent(EVENT_REFUSE_ORDER, order_operation_style);
    }

    // 加速单
    public static void trackSpeedOrder(String order_operation_style) {
        SecurityAdapter.trackEvent(EVENT_SPEED_ORDER, order_operation_style);
    }

    // 开始收车费
    public static void trackStartCharge(String order_operation_style) {
        SecurityAdapter.trackEvent(EVENT_START_CHARGE, order_operation_style);
    }

    //  停止收车费
    public static void trackStopCharge(String order_operation_style) {
        SecurityAdapter.trackEvent(EVENT_STOP_CHARGE, order_operation_style);
    }

    public static void clear() {
        SecurityAdapter.clear();
    }

    public static void setUid(String uid) {
        SecurityAdapter.setUid(uid);
    }

    public static void onTouchEvent(MotionEvent ev) {
        SecurityAdapter.onTouchEvent(ev);
    }

    /**
     * Returns whatever the adapter gives for key; no default is applied here.
     */
    public static String getSecurityData(String key) {
        return SecurityAdapter.getSecurityData(key);
    }

}

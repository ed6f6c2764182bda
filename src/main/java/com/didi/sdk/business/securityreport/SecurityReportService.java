/*
 * Registers, through the ServiceProvider annotation, an implementation of
 * SecurityReportServiceProvider that forwards every call to the static methods of
 * SecurityReportHelper. Init, tracking and data lookups are direct methods. clear, setUid and
 * onTouchEvent are reached through the Callback object that getCallback returns.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityReportServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * The annotation marks this class as the provider the SPI mechanism supplies for
 * SecurityReportServiceProvider.
 */
@ServiceProvider(value = SecurityReportServiceProvider.class)
public class SecurityReportService implements SecurityReportServiceProvider {

    @Override
    public void init(Application application) {
        SecurityReportHelper.init(application);
    }

    @Override
    public void trackGrabOrderJoin(String order_operation_style) {
        SecurityReportHelper.trackGrabOrderJoin(order_operation_style);
    }

    @Override
    public void trackGrabOrder(String order_operation_style) {
        SecurityReportHelper.trackGrabOrder(order_operation_style);
    }

    @Override
    public void trackRefuseOrder(String order_operation_style) {
        SecurityReportHelper.trackRefuseOrder(order_operation_style);
    }

    @Override
    public void trackSpeedOrder(String order_operation_style) {
        SecurityReportHelper.trackSpeedOrder(order_operation_style);
    }

    @Override
    public void trackStartCharge(String order_operation_style) {
        SecurityReportHelper.trackStartCharge(order_operation_style);
    }

    @Override
    public void trackStopCharge(String order_operation_style) {
        SecurityReportHelper.trackStopCharge(order_operation_style);
    }

    @Override
    public String getSecurityData(String data) {
        return SecurityReportHelper.getSecurityData(data);
    }

    @Override
    public Callback getCallback() {
        return callback;
    }

    /**
     * Holds no state, so one instance per service is enough; each method delegates to
     * SecurityReportHelper.
     */
    static class SecurityCallback implements Callback {
        @Override
        public void clear() {
            SecurityReportHelper.clear();
        }

        @Override
        public void setUid(String uid) {
            SecurityReportHelper.setUid(uid);
        }

        @Override
        public void onTouchEvent(MotionEvent ev) {
            SecurityReportHelper.onTouchEvent(ev);
        }
    }

    /**
     * Initialized when the service is constructed, so getCallback never returns null.
     */
    private final Callback callback = new SecurityCallback();

}

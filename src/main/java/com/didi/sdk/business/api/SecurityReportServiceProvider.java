/*
 * A contract for the security SDK binding: init with the Application, six track calls that each
 * take the order operation style, a lookup of security data by key, and the callback object.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.view.MotionEvent;

/** Reports the driver's order actions and touches to the security (risk-control) SDK. */
public interface SecurityReportServiceProvider {

    /**
     * Feeds the uid, touch events and a clear into the SDK.
     */
    interface Callback {
        void clear();

        void setUid(String uid);

        void onTouchEvent(MotionEvent ev);
    }

    void init(Application application);

    void trackGrabOrderJoin(String orderOperationStyle);

    void trackGrabOrder(String orderOperationStyle);

    void trackRefuseOrder(String orderOperationStyle);

    void trackSpeedOrder(String orderOperationStyle);

    void trackStartCharge(String orderOperationStyle);

    void trackStopCharge(String orderOperationStyle);

    String getSecurityData(String key);

    Callback getCallback();
}

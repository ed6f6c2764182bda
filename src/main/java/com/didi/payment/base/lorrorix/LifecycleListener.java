/*
 * Callback set for app start, stop, pause and resume, network changes, logout, and payment start
 * and end.
 */
package com.didi.payment.base.lorrorix;

public interface LifecycleListener {

    void onAppStart();

    void onAppStop();

    void onNetworkChange();

    /**
     * 登出回调
     */
    void onLogout();

    void onPaymentEnd();

    void onAppPause();

    void onPaymentStart();

    /**
     * 当app从后台回到前台调用这个
     */
    void onAppResume();

}

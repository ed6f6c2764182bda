/*
 * Single accessor returning a LifecycleListener, and the interface holds no other state.
 */
package com.didi.payment.base.lorrorix;

public interface HostProvider {
    /**
     * 返回监听器
     *
     * @return LifecycleListener
     */
    LifecycleListener getLifecycleListener();
}

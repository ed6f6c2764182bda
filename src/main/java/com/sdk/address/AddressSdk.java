/*
 * Factory for AddressApi instances. Each createAddress rejects a null context, runs initSdk
 * (SystemUtil.init plus AddressApiImpl.listenLogout), and returns a new AddressApiImpl, themed or
 * default. logout is separate and only sends a local broadcast.
 */
package com.sdk.address;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.SystemUtil;
import com.sdk.address.address.DidiAddressTheme;

/**
 * AddressSdk提供AddressApi实例化的接口
 */
public class AddressSdk {
    /**
     * 发送登出的本地广播
     *
     * @param context 上下文对象
     */
    public static void logout(Context context){
        Intent intent = new Intent("sdk_address_logout_broadcast_action");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    /**
     * 创建地址库Api的实现
     *
     * @param context 上下文对象
     * @return {@link AddressApi}
     */
    public static AddressApi createAddress(Context context) {
        // A null context fails fast with a RuntimeException before any SDK setup runs.
        if (context == null) {
            throw new RuntimeException("context is null");
        }

        // Setup runs on every call, so creating several instances repeats SystemUtil.init and
        // listenLogout each time.
        initSdk(context);
        return new AddressApiImpl();
    }

    /**
     * 创建地址库Api
     *
     * @param context 上下文对象
     * @param theme   SDK主题
     * @return {@link AddressApi}
     */
    public static AddressApi createAddress(Context context, DidiAddressTheme theme) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }

        initSdk(context);
        return new AddressApiImpl(theme);
    }

    private static void initSdk(Context context) {
        SystemUtil.init(context);
        AddressApiImpl.listenLogout(context);
    }

    /**
     * Throwing here stops instantiation even when the private constructor is reached through
     * reflection.
     */
    private AddressSdk() {
        throw new RuntimeException(this.getClass().getSimpleName() + " should not be instantiated");
    }
}

package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.push.didi.DiPushReceiver;
import com.didi.sdk.foundation.push.didi.PushConnService;

/** The app's push connection: its config, and the DMC listeners that join while the app runs. */
public class PushService {

    private static final PushService INSTANCE = new PushService();

    private volatile PushConfig pushConfig;

    public static PushService getInstance() {
        return INSTANCE;
    }

    /** Sets the push up and connects it with the driver's ticket, again each time the driver signs in. */
    public void init(PushConfig config) {
        pushConfig = config;
        PushConnService.start(config.getApp());
        DriverInfoService.getInstance().addLoginStateChangedListener(isLogin -> {
            if (isLogin) PushConnService.connect();
        });
    }

    /** Null before init. */
    public PushConfig getPushConfig() {
        return pushConfig;
    }

    public void registerDmcDiPushListener(DmcDiPushListener<?> listener) {
        if (listener != null) DiPushReceiver.addDmcListener(listener);
    }

    public void unregisterDmcDiPushListener(DmcDiPushListener<?> listener) {
        if (listener != null) DiPushReceiver.removeDmcListener(listener);
    }
}

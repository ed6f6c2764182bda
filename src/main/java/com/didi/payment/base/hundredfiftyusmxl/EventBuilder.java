/*
 * Collects key-value parameters for one analytics event and hands them to OmegaSDK.trackEvent on
 * send. Each with method changes the shared map and returns this, so calls chain, and a later put
 * for the same key overwrites an earlier one.
 */
package com.didi.payment.base.hundredfiftyusmxl;

import android.text.TextUtils;

import com.didi.payment.base.log.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    private Map<String, Object> params = new HashMap<>();
    private String eventId;

    protected EventBuilder(String eventId) {
        this.eventId = eventId;
    }

    public EventBuilder withPmn(String pmn) {
        return this.withParam("pmn", pmn);
    }

    public EventBuilder withSe(String se) {
        return this.withParam("se", se);
    }

    public EventBuilder withParam(String key, Object value) {
        // A null key or value is dropped silently, so withPmn(null) adds nothing.
        if (key != null && value != null) {
            this.params.put(key, value);
        }

        return this;
    }

    public EventBuilder withParam(String key, boolean value) {
        // Booleans are stored as 1 or 0, so withParam("x", true) puts 1.
        this.params.put(key, value ? 1 : 0);
        return this;
    }

    public EventBuilder withParams(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }

        return this;
    }

    public void send() {
        // Without an event id nothing is sent.
        if (TextUtils.isEmpty(this.eventId)) {
            return;
        }

        // An uninitialised SDK is only logged, and the event is still passed on.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.log("PayBase", "PayTracker", "Omega not init.");
        }

        OmegaSDK.trackEvent(this.eventId, this.params);
    }
}

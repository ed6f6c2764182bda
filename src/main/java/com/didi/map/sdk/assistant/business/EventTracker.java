/*
 * Wraps OmegaSDK event reporting in a fluent builder. create takes the event id, param adds
 * key-value pairs, and track sends the id and all params in one call.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    private EventTracker(){}

    public static Builder create(String eventId) {
        return new Builder(eventId);
    }

    public static class Builder {
        private final Map<String, Object> params = new HashMap<>();
        private final String eventId;

        private Builder(String eventId) {
            this.eventId = eventId;

        }

        public Builder param(String key, Object value) {
            // A repeated key replaces the earlier value, and HashMap also accepts null keys and
            // values.
            params.put(key, value);
            return this;
        }

        /**
         * The map is not cleared here, so calling track again sends the same params again.
         */
        public void track() {
            OmegaSDK.trackEvent(eventId, params);
        }
    }
}
